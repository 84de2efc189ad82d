package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.live_score.LiveScoreController;

public final class LiveScoreMenuCallbacks extends ContextMenuPopupHelper {
    public final LiveScoreController liveScore;

    public LiveScoreMenuCallbacks(LiveScoreController liveScore) {
        this.liveScore = liveScore;
    }

    @Override
    public final void populateMenu(TabMenuSource source, View view) {
        source.inflate(R.menu.live_score_menu);
        // View more opens the live scores' address; without one it is not offered.
        source.menu.findItem(R.id.live_score_menu_view_more).setVisible(liveScore.feedSource.get() != null);
    }

    /**
     * Returns true only for the two live score items; false leaves any other item to other
     * handlers.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The "view more" item runs the controller's view-more action (onRefresh, as the card's
        // view-more row does), which opens the live scores' address.
        if (item.getItemId() == R.id.live_score_menu_view_more) {
            this.liveScore.onRefresh();
            return true;
        } else if (item.getItemId() == R.id.live_score_menu_hide) {
            this.liveScore.onOptOut();
            return true;
        } else {
            return false;
        }
    }
}

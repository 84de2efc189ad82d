/*
 * Returns the current height in pixels of the activity's content view, read fresh on each getAsInt
 * call rather than stored.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.live_score.LiveScoreViewModel;

public final class ViewHeightSupplier implements IntProvider, LiveScoreViewModel.Navigator {

    public final BrowserActivity activity;

    public ViewHeightSupplier(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getAsInt() {
        return activity.contentView.getHeight();
    }
}

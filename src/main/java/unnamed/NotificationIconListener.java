/*
 * Mirrors a notifier's state onto a main menu tile. Each change stores the flag in the tile's
 * badgeVisible field and shows or hides the badge view to match.
 */
package unnamed;

import android.view.View;
import com.opera.android.mainmenu.MainMenuTileLayout;
import com.opera.android.mainmenu.NotificationController;

public final class NotificationIconListener implements NotificationController.Notifier.StateListener {
    public final MainMenuTileLayout layout;

    public NotificationIconListener(MainMenuTileLayout mainMenuTileLayout) {
        this.layout = mainMenuTileLayout;
    }

    @Override
    public final void onStateChanged(boolean visible) {
        MainMenuTileLayout mainMenuTileLayout = this.layout;
        mainMenuTileLayout.badgeVisible = visible;
        TileLayoutBinding mainMenuTileBinding = mainMenuTileLayout.binding;
        if (visible) {
            mainMenuTileBinding.badge.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden badge takes no space in the tile's layout.
            mainMenuTileBinding.badge.setVisibility(View.GONE);
        }
    }
}

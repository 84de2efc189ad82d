package unnamed;

import com.opera.android.custom_views.StylingImageView;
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
            ((StylingImageView) mainMenuTileBinding.badge).setVisibility(0);
        } else {
            ((StylingImageView) mainMenuTileBinding.badge).setVisibility(8);
        }
    }
}

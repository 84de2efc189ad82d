package unnamed;

import com.opera.android.account.auth.EditProfileAuthActivity;
import com.opera.android.feed.FeedPage;
import com.opera.android.wallpaper.WallpaperLoader;
import com.opera.api.Callback;

/**
 * kind selects the action on param1. Kinds 0 and 5+ act on nothing; every other kind throws
 * ClassCastException if param1 has the wrong type.
 */
public final class ActionCallback5 implements Callback {

    public final int kind;

    public ActionCallback5(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object param1) {
        switch (this.kind) {
            case 0:
                // Reads a static field; param1 is ignored.
                int s = EditProfileAuthActivity.DEFAULT_FLAG;
                return;
            case 1:
                BarrierGroup barrierListeners = (BarrierGroup) param1;
                barrierListeners.setActive(true);
                return;
            case 2:
                FeedPage feedPage = (FeedPage) param1;
                feedPage.audioPlayerWrapper.controller.release();
                return;
            case 3:
                DownloadContentObserver downloadContentObserver = (DownloadContentObserver) param1;
                downloadContentObserver.refresh();
                return;
            case 4:
                SidebarView sidebarView = (SidebarView) param1;
                sidebarView.collapse();
                return;
            default:
                // Only casts param1.
                WallpaperLoader wallpaperLoader = (WallpaperLoader) param1;
                return;
        }
    }
}

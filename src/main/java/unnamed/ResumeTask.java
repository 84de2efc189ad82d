package unnamed;

import com.opera.android.sync.SyncedItemsFragment;
import com.opera.android.touch.SignInManager;
import com.opera.android.ui.TooltipView;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.wallpaper.NetworkWallpaperSource;

/** The work one step leaves for later (posted or run on completion), by kind. */
public final class ResumeTask implements Runnable {
    public final Object target;
    public final int kind;

    public ResumeTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The start screen goes on to the browser once it is resumed.
                StartLoadingFragment.proceedToMain((StartLoadingFragment) target);
                return;
            case 1:
                // A failed sign-in closes the synced items screen (its exit is instant).
                ((SyncedItemsFragment) target).dismissSelf();
                return;
            case 5:
                // The server confirmed the resent validation email.
                ((SignInManager.AuthTask) target).complete(Boolean.TRUE);
                return;
            case 6:
                // The tooltip's show animation ended.
                ((TooltipView) target).onDisplayed();
                return;
            case 7:
                ((UiRequestCoordinator) target).processNextRequest();
                return;
            case 10:
                // The wallpaper list request was answered without success.
                ((NetworkWallpaperSource.FetchListener) target).onFailure();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}

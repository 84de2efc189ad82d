package unnamed;

import com.opera.android.startup.ContentWrapperLayout;
import com.opera.android.suggested_sites.SuggestedSitesRefresher;
import com.opera.android.utilities.MainThread;
import com.opera.android.wallpaper.WallpaperLoader;
import com.opera.android.wallpaper.WallpaperPreviewFragment;

/**
 * One Runnable (and chain task) type for several small deferred actions; kind picks the action and
 * the type the target must have.
 */
public final class DrawableFactory implements Runnable, Mapper<Void, Void> {
    public final Object target;
    public final int kind;

    public DrawableFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Void apply(Void element) {
        run();
        return null;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // After the privacy link was opened, the onboarding's pending step goes on.
                Runnable pending = ((ContentWrapperLayout) target).pendingCallback;
                if (pending != null) {
                    pending.run();
                }
                return;
            }
            case 1: {
                // The preload timed out: waiting for it is over.
                WallpaperPreloader preloader = (WallpaperPreloader) target;
                preloader.timeoutTask = null;
                MainThread.runOnUiThread(() -> preloader.loadedFlag.setValue(true));
                return;
            }
            case 5:
                ((SuggestedSitesRefresher) target).refresh();
                return;
            case 7:
                ((PasswordResetCall) target).callback.onResult(Boolean.FALSE);
                return;
            case 11:
                // Shown bars get their parent's layout params: the width is applied again.
                ((SnackbarWrapper) target).updateWidth();
                return;
            case 14:
                ((WallpaperPreviewFragment) target).hintDismissed = true;
                return;
            case 15:
                // A drawable of the loader is being drawn.
                ((WallpaperLoader) target).started = true;
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

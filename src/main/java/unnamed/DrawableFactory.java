package unnamed;

import com.opera.android.suggested_sites.SuggestedSitesRefresher;
import com.opera.android.utilities.MainThread;
import com.opera.android.wallpaper.WallpaperLoader;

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
            case 0:
                // After the privacy link was opened, the onboarding's pending step goes on, as
                // after the terms link (DeferredTaskRunner kind 23).
                new DeferredTaskRunner(target, 23).run();
                return;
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
                // A failed call reports false, as a refused one does (DispatchRunnable8 kind 9).
                new DispatchRunnable8(target, 9).run();
                return;
            case 11:
                // Shown bars get their parent's layout params: the width is applied again.
                ((SnackbarWrapper) target).updateWidth();
                return;
            case 14:
                new DelayedAction(target, 14).run();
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

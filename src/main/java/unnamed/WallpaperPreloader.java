package unnamed;

import android.content.Context;

import com.opera.android.utilities.MainThread;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.api.Callback;

/**
 * Loads the current wallpaper while onboarding runs, so the start page has it when onboarding
 * ends. The listener, while set, is told when the load is over and lets start-up go on
 * (WelcomeActivity's finishStartup sets loadedFlag, which the end of onboarding waits on); the
 * wait's timeout sets it too.
 */
public final class WallpaperPreloader {
    public final Context context;
    public final Dispatcher2 dispatcher;
    public final LruCache2<Boolean> loadedFlag = new LruCache2<>(false);
    /** The pending timeout of the wait for the load, once one is scheduled. */
    public ChainedTask timeoutTask;
    public TaskScheduler.Startable listener;

    public WallpaperPreloader(Context context, Dispatcher2 dispatcher,
            ActivityWrapper<WallpaperManager> managerProvider, TaskScheduler.Startable listener) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.listener = listener;
        managerProvider.get().loadCurrentWallpaper((Callback) this::onLoaded);
    }

    public final boolean isDone() {
        return loadedFlag.getValue();
    }

    public final void setListener(TaskScheduler.Startable listener) {
        this.listener = listener;
    }

    /** The load's path hands on its Result (success or failure): either way the load is over. */
    public final void onLoaded(Object result) {
        if (timeoutTask != null) {
            timeoutTask.cancel(false);
            timeoutTask = null;
        }
        // The load may end within the constructor, before the activity holds this preloader: the
        // listener hears of it from the main loop.
        MainThread.post(() -> {
            TaskScheduler.Startable listener = this.listener;
            if (listener != null) {
                listener.start();
            }
        });
    }
}

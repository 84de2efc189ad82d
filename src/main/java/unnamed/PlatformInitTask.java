package unnamed;

import android.content.Context;

import com.opera.android.browser.obml.Platform;

/**
 * AppInitializer's start-up stage 2 work (FeatureFlags.addTask): makes sure the engine platform
 * knows the application context and its data directory, as the start-up did before the engine
 * was initialised, in case they were cleared before the stage was reached.
 */
public final class PlatformInitTask implements Runnable {
    public final Context context;

    public PlatformInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (Platform.appContext == null) {
            Platform.appContext = context;
        }
        if (Platform.dataPath == null) {
            Platform.dataPath = context.getFilesDir().getAbsolutePath() + "/";
        }
    }
}

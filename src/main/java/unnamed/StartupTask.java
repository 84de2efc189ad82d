package unnamed;

import android.content.Context;

/** The ads client's start-up work, run once on its own thread (MobileAdsManager.initialize). */
public final class StartupTask implements Runnable {
    public final Context context;

    public StartupTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // No ads SDK is present: there is nothing to warm up.
    }
}

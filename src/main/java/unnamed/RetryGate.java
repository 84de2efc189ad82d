package unnamed;

import android.content.Context;

/**
 * The background task ServiceLocator2 makes for id 102. It has no work here: it never shows, and a
 * run reports that nothing is to be retried.
 */
public final class RetryGate extends Configurable {
    @Override
    public final boolean canShow(Context context, InterstitialAdBuilder taskConfig) {
        return false;
    }

    @Override
    public final boolean tryShow(Context context, InterstitialAdBuilder taskConfig, AdShowGate.ResultCallback callback) {
        callback.onResult(false);
        return false;
    }

    @Override
    public final void reset() {
    }
}

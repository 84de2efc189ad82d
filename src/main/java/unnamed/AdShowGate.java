/*
 * Decides whether an interstitial ad may be shown for a given builder, attempts a show that
 * reports its outcome through ResultCallback, and resets its state.
 */
package unnamed;

import android.content.Context;

public abstract interface AdShowGate
{
    public abstract boolean canShow(Context paramContext, InterstitialAdBuilder taskConfig);

    public abstract boolean tryShow(Context paramContext, InterstitialAdBuilder taskConfig, ResultCallback paramResultCallback);

    public abstract void reset();

    public static abstract interface ResultCallback
    {
        public abstract void onResult(boolean paramBoolean);
    }
}

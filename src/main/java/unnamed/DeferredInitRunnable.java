/*
 * Runnable that asks its AdShowScheduler to show the stored InterstitialAdBuilder with the stored
 * result callback, unless the scheduler is cancelled by the time it runs.
 */
package unnamed;

import android.content.Context;

import org.chromium.base.ThreadUtils;

public final class DeferredInitRunnable implements Runnable {
    public final Context context;
    public final AdShowScheduler host;
    public final InterstitialAdBuilder request;
    public final AdShowGate.ResultCallback listener;

    public DeferredInitRunnable(AdShowScheduler host, Context context, InterstitialAdBuilder request, AdShowGate.ResultCallback listener) {
        this.host = host;
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Object value = ThreadUtils.a;
        // Cancellation is checked when run, not when built, so a cancel between posting and
        // running stops the show.
        if (this.host.cancelled) {
            return;
        }
        this.host.show(this.request, this.listener);
    }
}

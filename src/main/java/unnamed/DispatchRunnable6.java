/*
 * Runs one of three deferred actions on target, chosen by kind. Kind 0 destroys an ad view's
 * manager: it logs a RemoteException and reports an IllegalStateException through the context's
 * error reporter. Kind 1 logs a stats event for the current cast session and reposts its own
 * report task. Any other kind invokes target as a Producer.
 */
package unnamed;

import android.os.RemoteException;

public final class DispatchRunnable6
implements Runnable {
    /**
     * Selects the branch in run. target must have the type that branch casts to, or run throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable6(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AdViewHolder adView = (AdViewHolder) target;
                try {
                    AdViewDelegate delegate = adView.delegate;
                    try {
                        AdManagerBinder manager = delegate.manager;
                        // A view with no manager has nothing to destroy.
                        if (manager != null) {
                            manager.destroy();
                        }
                    } catch (RemoteException e) {
                        AdLogger.warn(e);
                    }
                } catch (IllegalStateException e) {
                    ErrorReporter.forContext(adView.getContext()).report("BaseAdView.destroy", e);
                }
                return;
            }
            case 1: {
                SessionStatsReporter reporter = (SessionStatsReporter) target;
                CastSessionInfo session = reporter.currentSession;
                // With no session, nothing is logged, but the task is still rescheduled below, so
                // reporting continues.
                if (session != null) {
                    com.google.android.gms.internal.cast.c0 event = (com.google.android.gms.internal.cast.c0) reporter.eventFactory.createSessionEvent(session)
                            .build();
                    reporter.analytics.log(event, 80);
                }
                // Reschedules the report every five minutes
                reporter.handler.postDelayed(reporter.reportTask, 300000L);
                return;
            }
            default: {
                ((Producer) target).invoke();
                return;
            }
        }
    }
}

/*
 * Runnable that does one of three jobs chosen by kind on a target it casts. Kind 0 pauses an ad
 * view's service, kind 1 reports a stored install referrer as a campaign event, and any other kind
 * writes a persistent operation queue to SharedPreferences. The target must have the type its kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;

public final class BackgroundTask2 implements Runnable {

    public final Object target;
    /**
     * Picks the branch in run: 0 and 1 have their own cases, and every other value falls to the
     * queue write.
     */
    public final int kind;

    public BackgroundTask2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AdViewHolder adViewHolder = (AdViewHolder) target;
                // A null service is skipped. A RemoteException from pausing is only logged, while
                // an IllegalStateException is reported under the name BaseAdView.pause using the
                // view's context.
                try {
                    AdManager manager = adViewHolder.manager;
                    try {
                        AdService service = manager.service;
                        if (service != null) {
                            service.pause();
                        }
                    } catch (RemoteException e) {
                        AdLog.logError(e);
                    }
                } catch (IllegalStateException e) {
                    Reporter.forContext(adViewHolder.getContext())
                            .report("BaseAdView.pause", e);
                }

                break;
            case 1:
                EventLogger eventLogger = (EventLogger) target;
                ReferrerState state = eventLogger.state;
                AppMeasurement measurement = state.measurement;
                Scheduler scheduler = measurement.scheduler;
                AppMeasurement.checkReady(scheduler);
                scheduler.checkOnWorkerThread();

                if (state.isValid()) {
                    // A referrer that came from an intent is not parsed. The stored one is
                    // cleared, and a fixed _cmpx event is logged under origin auto, with source
                    // and medium unset, _cis intent and _cc 1.
                    if (state.isFromIntent()) {
                        AppMeasurement.checkConfigured(measurement.config);
                        measurement.config.referrer.set(null);
                        Bundle intentReferralParams = new Bundle();
                        intentReferralParams.putString("source", "(not set)");
                        intentReferralParams.putString("medium", "(not set)");
                        intentReferralParams.putString("_cis", "intent");
                        intentReferralParams.putLong("_cc", 1L);
                        AppMeasurement.checkSession(measurement.eventLogger);
                        measurement.eventLogger.logEvent("auto", "_cmpx", intentReferralParams);
                    } else {
                        AppMeasurement.checkConfigured(measurement.config);
                        String referrer = measurement.config.referrer.get();
                        // A null or empty stored referrer only logs a warning and sends no event.
                        // The referrer and timestamp are still cleared afterwards.
                        if (TextUtils.isEmpty(referrer)) {
                            AppMeasurement.checkReady(measurement.logger);

                            measurement.logger.writer.warn("Cache still valid but referrer not found");
                        } else {
                            // Stored timestamp rounded down to the hour, minus one hour.
                            long timeLapsed =
                                    (measurement.config.timestamp.get() / DateUtils.HOUR_IN_MILLIS - 1)
                                            * DateUtils.HOUR_IN_MILLIS;
                            // Worked example for _cc: a stored timestamp of 9,000,000 ms gives (2
                            // - 1) × 3,600,000 = 3,600,000 ms. The referrer is parsed as a URI:
                            // its path becomes the event origin, and each query parameter becomes
                            // a string in the params bundle.
                            Uri uri = Uri.parse(referrer);
                            Bundle params = new Bundle();
                            Pair<String, Bundle> campaign = new Pair<>(uri.getPath(), params);
                            for (String param : uri.getQueryParameterNames()) {
                                params.putString(param, uri.getQueryParameter(param));
                            }
                            ((Bundle) ((Pair) campaign).second).putLong("_cc", timeLapsed);
                            String str = "app";
                            // A referrer with no path logs the event under origin app.
                            if (((Pair) campaign).first != null)
                                str = (String) ((Pair) campaign).first;
                            AppMeasurement.checkSession(measurement.eventLogger);
                            measurement.eventLogger.logEvent(str, "_cmp", (Bundle) ((Pair) campaign).second);
                        }
                        // Clear the stored referrer
                        measurement.config.referrer.set(null);
                    }
                    // Both the intent path and the stored path end by zeroing the stored
                    // timestamp.
                    AppMeasurement.checkConfigured(measurement.config);
                    measurement.config.timestamp.set(0L);
                }

                break;
            default:
                PersistentOperationQueue storage = (PersistentOperationQueue) target;
                // Holds the queue's monitor while joining, so code synchronized on the same queue
                // waits. Every operation is followed by the separator: a queue of a and b with
                // separator ; is stored as a;b;, and an empty queue as an empty string. commit
                // writes synchronously.
                synchronized (storage.operationQueue) {
                    SharedPreferences.Editor editor = storage.preferences.edit();
                    String queueKey = storage.queueKey;
                    StringBuilder builder = new StringBuilder();
                    for (String operation : storage.operationQueue) {
                        builder.append(operation);
                        builder.append(storage.separator);
                    }
                    editor.putString(queueKey, builder.toString()).commit();
                }
                break;
        }
    }
}

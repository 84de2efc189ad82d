/*
 * Runs one of five deferred actions chosen by kind, reading target and payload as the types that
 * branch expects: delivering an ad request to a loader's sink, attaching a bound binder to a
 * service connector, replacing the measurement default event parameters, passing a finished task's
 * result to a success listener, or adding a listener to both sides of a pair. Any kind outside 0
 * to 3 takes the last branch, and objects that do not match the kind end in a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;

import java.util.TreeSet;

public final class MultiTaskRunnable2 implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public MultiTaskRunnable2(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind to 3, storing the task as target and the holder as payload.
     */
    public MultiTaskRunnable2(OnSuccessHolder onSuccessHolder, Task task) {
        this.kind = 3;
        this.payload = onSuccessHolder;
        this.target = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdLoader2 adLoader = (AdLoader2) this.target;
                AdRequest2 adRequest2 = (AdRequest2) this.payload;
                try {
                    AdServiceInterface adServiceInterface = adLoader.adLoaderSink;
                    Context context = adLoader.context;
                    // The request is built from the loader's context; a RemoteException from the
                    // sink is logged and swallowed.
                    adServiceInterface.onAdLoaded(AdRequestFactory.buildRequest(context, adRequest2));
                    return;
                } catch (RemoteException e) {
                    LogHelper.logErrorWithCause("Failed to load ad.", e);
                    return;
                }
            case 1:
                ServiceConnector serviceConnector = (ServiceConnector) this.target;
                IBinder binder = (IBinder) this.payload;
                // Held for the whole branch so that setting messengerWrapper and state and queuing
                // the follow-up happen together for other code synchronizing on the connector.
                synchronized (serviceConnector) {
                    if (binder == null) {
                        serviceConnector.fail(0, "Null service connection");
                    } else {
                        try {
                            serviceConnector.messengerWrapper = new MessengerWrapper(binder);
                        } catch (RemoteException e6) {
                            // A failure while wrapping the binder fails the connector with the
                            // exception's message and leaves state unchanged.
                            serviceConnector.fail(0, e6.getMessage());
                            return;
                        }
                        // state becomes 2 only once the messenger exists, and only then is a
                        // TaskRunner3 queued on the runner's executor.
                        serviceConnector.state = 2;
                        serviceConnector.runner.executor.execute(new TaskRunner3(serviceConnector, 1));
                    }
                }
                return;
            case 2:
                DefaultParamsSetter defaultParamsSetter = (DefaultParamsSetter) this.target;
                Bundle bundle = (Bundle) this.payload;
                Object obj = defaultParamsSetter.appMeasurement;
                // A null bundle clears all defaults by storing an empty Bundle, handled after this
                // block.
                if (bundle != null) {
                    AppMeasurement appMeasurement = (AppMeasurement) obj;
                    MeasurementConfig measurementConfig = appMeasurement.config;
                    AppMeasurement.requireInit(measurementConfig);
                    // Changes are applied to a copy of the current defaults, so names absent from
                    // the incoming bundle keep their old values.
                    Bundle copy = measurementConfig.defaultParams.copy();
                    for (String name : bundle.keySet()) {
                        Object value = bundle.get(name);
                        // A non-null value that is not a String, Long or Double is warned about
                        // and skipped; if the validator also flags its type as unsupported, code
                        // 27 is reported to the callback first.
                        if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                            AppMeasurement.requireInit(appMeasurement.validator);
                            if (EventParamValidator.isUnsupportedType(value)) {
                                AppMeasurement.requireInit(appMeasurement.validator);
                                EventParamValidator.report(defaultParamsSetter.callback, null, 27, null, null, 0);
                            }
                            AppMeasurement.requireLogger(appMeasurement.logger);
                            appMeasurement.logger.log.warnValue(name, "Invalid default event parameter type. Name, value", value);
                        } else if (EventParamValidator.isReservedName(name)) {
                            AppMeasurement.requireLogger(appMeasurement.logger);
                            appMeasurement.logger.log.warnName(name, "Invalid default event parameter name. Name");
                        } else if (value == null) {
                            copy.remove(name);
                        } else {
                            AppMeasurement.requireInit(appMeasurement.validator);
                            // Other values are stored only if the validator accepts them for this
                            // name, with 100 passed as its numeric argument.
                            if (appMeasurement.validator.isValidParam("param", name, 100, value)) {
                                AppMeasurement.requireInit(appMeasurement.validator);
                                appMeasurement.validator.putValue(copy, name, value);
                            }
                        }
                    }
                    AppMeasurement.requireInit(appMeasurement.validator);
                    int maxEventParams = appMeasurement.settings.getMaxEventParams();
                    if (copy.size() > maxEventParams) {
                        // Keep the alphabetically first keys up to the limit
                        int count = 0;
                        // The TreeSet walks the names in sorted order over its own copy, so
                        // removing from copy inside the loop is allowed; with a limit of 2 and
                        // names c, a, b, the names a and b stay and c is removed.
                        for (String name : new TreeSet<>(copy.keySet())) {
                            count++;
                            if (count > maxEventParams) {
                                copy.remove(name);
                            }
                        }
                        AppMeasurement.requireInit(appMeasurement.validator);
                        // The truncation is reported to the callback with code 26 and logged.
                        EventParamValidator.report(defaultParamsSetter.callback, null, 26, null, null, 0);
                        AppMeasurement.requireLogger(appMeasurement.logger);
                        appMeasurement.logger.log.info("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    MeasurementConfig measurementConfig2 = appMeasurement.config;
                    AppMeasurement.requireInit(measurementConfig2);
                    // The stored defaults are replaced first, then a SetDefaultsTask carrying the
                    // same bundle is submitted once the analytics host passes its ready and
                    // connected checks.
                    measurementConfig2.defaultParams.set(copy);
                    ConditionalHost analytics = appMeasurement.getAnalytics();
                    analytics.checkReady();
                    analytics.checkConnected();
                    analytics.submit(new SetDefaultsTask(analytics, analytics.buildRequest(false), copy));
                    return;
                }
                MeasurementConfig measurementConfig3 = ((AppMeasurement) obj).config;
                AppMeasurement.requireInit(measurementConfig3);
                Bundle bundle2 = new Bundle();
                measurementConfig3.defaultParams.set(bundle2);
                return;
            case 3:
                // The listener is read and called under the holder's lock, so a listener cleared
                // under that lock is not called afterwards; with no listener the result is
                // dropped.
                synchronized (((OnSuccessHolder) this.payload).lock) {
                    SuccessListener successListener = ((OnSuccessHolder) this.payload).listener;
                    if (successListener != null) {
                        successListener.onSuccess(((Task) this.target).getResult());
                    }
                }
                return;
            default:
                ListenerPair listenerPair = (ListenerPair) this.target;
                Listener listener = (Listener) this.payload;
                // The same listener instance goes into both collections of the pair.
                listenerPair.first.add(listener);
                listenerPair.second.add(listener);
                return;
        }
    }
}

/*
 * Fetches the app instance id from the measurement service and publishes it through the shared
 * AtomicReference. The reference's monitor is held for the whole run and notified at the end, so a
 * thread waiting on it wakes up. With analytics storage consent granted and a service present, the
 * fetched id, when non-null, is also copied into the identity state and the stored preference
 * before onInstanceIdFetched is called. With consent denied, the id is cleared in all three
 * places. A missing service or a RemoteException only logs an error.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms._measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.common.internal.Preconditions;

public final class FetchAppInstanceIdRunnable implements Runnable {
    public final ConditionalHost owner;

    public final AtomicReference result;
    public final zzq appInfo;

    public FetchAppInstanceIdRunnable(ConditionalHost owner, AtomicReference result, zzq appInfo) {
        super();
        this.owner = owner;
        this.result = result;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        // Holding this monitor is required for the notify in finally, and a waiter that
        // synchronizes on the same reference resumes only after this block exits.
        synchronized (result) {
            try {
                MeasurementCore measurement = (MeasurementCore) owner.measurement;
                MeasurementCore.requireSettings(measurement.settings);
                ConsentSettings e = measurement.settings.consent();
                if (e.isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementServiceInterface iMeasurementService = owner.service;
                    if (iMeasurementService != null) {

                        Preconditions.checkNotNull(appInfo);
                        result.set(iMeasurementService.fetchAppInstanceId(appInfo));
                        // The id is read back from the reference, so it is exactly what the
                        // service returned, possibly null.
                        String string = (String) result.get();
                        if (string != null) {
                            measurement = (MeasurementCore) owner.measurement;
                            MeasurementCore.requireIdentityState(measurement.identityState);
                            measurement.identityState.appInstanceId.set(string);
                            measurement = (MeasurementCore) owner.measurement;
                            MeasurementCore.requireSettings(measurement.settings);
                            measurement.settings.instanceIdPreference.store(string);
                        }
                        // Called even when the service returned null.
                        owner.onInstanceIdFetched();
                    } else {
                        measurement = (MeasurementCore) owner.measurement;
                        MeasurementCore.requireLogger(measurement.logger);
                        Logger2 logger = measurement.logger;
                        logger.errors.log("Failed to get app instance id");
                    }
                } else {
                    measurement = (MeasurementCore) owner.measurement;
                    MeasurementCore.requireLogger(measurement.logger);
                    Logger2 logger = measurement.logger;
                    logger.notices.log("Analytics storage consent denied; will not get app instance id");
                    measurement = (MeasurementCore) owner.measurement;
                    MeasurementCore.requireIdentityState(measurement.identityState);
                    measurement.identityState.appInstanceId.set(null);
                    measurement = (MeasurementCore) owner.measurement;
                    MeasurementCore.requireSettings(measurement.settings);
                    measurement.settings.instanceIdPreference.store(null);
                    result.set(null);
                }
            } catch (RemoteException remoteException) {
                MeasurementCore measurement = (MeasurementCore) owner.measurement;
                MeasurementCore.requireLogger(measurement.logger);
                Logger2 logger = measurement.logger;
                logger.errors.logWithArg(remoteException, "Failed to get app instance id");
            } finally {
                // Runs on every path, including exceptions, and wakes at most one thread waiting
                // on result.
                result.notify();
            }

        }
    }
}

/*
 * Runnable that fetches conditional user properties from a measurement service and hands them back
 * through a shared AtomicReference. The whole run holds the reference's monitor and always calls
 * notify on it at the end, so a thread waiting on that object wakes once the result is in place.
 * If the service is not connected, or the remote call throws RemoteException, an error is logged
 * with the name and origin and an empty list is stored.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms._measurement.internal.zzq;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.common.internal.Preconditions;

public final class ConditionalPropertiesGetter implements Runnable {
    /**
     * Doubles as the lock and wait/notify monitor shared with the caller that waits for the
     * result.
     */
    public final AtomicReference resultRef;
    public final zzq request;
    public final ConditionalHost service;
    public final String name;
    public final String origin;

    public ConditionalPropertiesGetter(ConditionalHost host, AtomicReference atomicReference, String name, String origin, zzq request) {
        this.service = host;
        this.resultRef = atomicReference;
        this.name = name;
        this.origin = origin;
        this.request = request;
    }

    @Override
    public final void run() {
        synchronized (this.resultRef) {

            try {
                try {
                    MeasurementServiceInterface measurementService = this.service.service;
                    // With no bound service, no remote call is made and the caller receives an
                    // empty list.
                    if (measurementService == null) {
                        Logger2 logger = ((AppMeasurement) this.service.owner).logger;
                        AppMeasurement.checkInitialized(logger);
                        logger.error.logWithThreeValues(null, this.name, this.origin, "(legacy) Failed to get conditional properties; not connected to service");
                        this.resultRef.set(Collections.emptyList());
                    } else {
                        if (TextUtils.isEmpty(null)) {
                            // A null request throws here; the result is then never set, but the
                            // finally block still notifies.
                            Preconditions.checkNotNull(this.request);
                            this.resultRef.set(measurementService.getConditionalUserProperties(this.name, this.origin, this.request));
                        } else {
                            this.resultRef.set(measurementService.getConditionalUserPropertiesForApp(null, this.name, this.origin));
                        }
                        // Runs only after a successful remote query, not on the disconnected or
                        // exception paths.
                        this.service.restartIdleTimer();
                    }
                } catch (RemoteException e) {
                    Logger2 logger = ((AppMeasurement) this.service.owner).logger;
                    AppMeasurement.checkInitialized(logger);
                    logger.error.logWithThreeValues(null, this.name, e, "(legacy) Failed to get conditional properties; remote exception");
                    this.resultRef.set(Collections.emptyList());
                }

            } finally {
                // Runs on every path, including exceptions, so a waiter blocked on resultRef is
                // always woken.
                this.resultRef.notify();
            }

        }

    }
}

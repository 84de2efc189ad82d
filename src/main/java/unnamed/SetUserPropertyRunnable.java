/*
 * Sets or clears one user property through the host's measurement service when run. If the host
 * has no service, the data is discarded with a warning and nothing else happens. Otherwise the
 * property, or null when clearing, is sent with the metadata, then the host gets its follow-up
 * call.
 */
package unnamed;

import com.google.android.gms._measurement.internal.zzlc;
import com.google.android.gms._measurement.internal.zzq;
import com.google.android.gms.common.internal.Preconditions;

public final class SetUserPropertyRunnable implements Runnable {
    public final ConditionalHost host;
    public final zzq metadata;
    /**
     * When true, run sends null in place of userProperty.
     */
    public final boolean clearProperty;
    public final zzlc userProperty;

    public SetUserPropertyRunnable(ConditionalHost conditionalHost, zzq metadata, boolean clearProperty, zzlc userProperty) {
        this.host = conditionalHost;
        this.metadata = metadata;
        this.clearProperty = clearProperty;
        this.userProperty = userProperty;
    }

    @Override
    public final void run() {
        ConditionalHost conditionalHost = this.host;
        MeasurementServiceInterface measurementServiceInterface = conditionalHost.service;
        // A missing service ends the run here; the property is not kept for a later attempt.
        if (measurementServiceInterface == null) {
            Logger2 logger = ((MeasurementRuntime) conditionalHost.runtime).logger;
            MeasurementRuntime.checkInitialized(logger);
            logger.warn.log("Discarding data. Failed to set user property");
            return;
        }
        zzq metadata = this.metadata;
        // Throws NullPointerException before any service call if no metadata was given.
        Preconditions.checkNotNull(metadata);
        conditionalHost.setUserProperty(measurementServiceInterface, this.clearProperty ? null : this.userProperty, metadata);
        // Runs only after the service call, never on the discard path.
        conditionalHost.afterServiceCall();
    }
}

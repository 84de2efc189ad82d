package unnamed;

import android.os.Bundle;

import com.google.android.gms._measurement.internal.zzq;

/**
 * Sends the default event parameters to the measurement service for the given app. No service is
 * reached from here, so the parameters are dropped with a warning.
 */
public final class SetDefaultsTask implements Runnable {
    public final ConditionalHost host;
    public final zzq request;
    public final Bundle params;

    public SetDefaultsTask(ConditionalHost host, zzq request, Bundle params) {
        this.host = host;
        this.request = request;
        this.params = params;
    }

    @Override
    public final void run() {
        Logger2 logger = ((AppMeasurement) host.owner).logger;
        AppMeasurement.requireLogger(logger);
        logger.warn.log("Discarding data. Failed to send default event parameters to service");
    }
}

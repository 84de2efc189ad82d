package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms._measurement.internal.zzq;
import com.google.android.gms.common.internal.Preconditions;

/**
 * When run, sends the default event parameters to the measurement service for the given app. With
 * no service bound the parameters are discarded with a warning, not kept for later.
 */
public final class ServiceTask implements Runnable {
    public final ConditionalHost host;
    public final zzq request;
    public final Bundle params;

    public ServiceTask(ConditionalHost host, zzq request, Bundle params) {
        this.host = host;
        this.request = request;
        this.params = params;
    }

    @Override
    public final void run() {
        ConditionalHost host = this.host;
        MeasurementServiceInterface service = host.service;
        Logger2 logger = ((MeasurementRuntime) host.runtime).logger;
        MeasurementRuntime.checkInitialized(logger);
        if (service == null) {
            logger.warn.log("Discarding data. Failed to send default event parameters to service");
            return;
        }
        try {
            Preconditions.checkNotNull(request);
            service.setDefaultEventParams(params, request);
            host.afterServiceCall();
        } catch (RemoteException e) {
            logger.error.log(e, "Failed to send default event parameters to service");
        }
    }
}

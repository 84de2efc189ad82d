/*
 * Runnable that answers one request to bundle measurement data. It first checks that Google Play
 * services is present and recent enough. If it is not, it logs a warning and sends the listener an
 * empty byte array. Otherwise it hands the request, app id and listener to a BundleRequestTask
 * queued on the service client.
 */
package unnamed;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import com.google.android.gms._measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms._measurement.internal.zzaw;
import com.google.android.gms.internal.measurement.zzcf;

public final class BundleDataTask implements Runnable {
    public final String appId;
    public final zzcf listener;
    public final AppMeasurementDynamiteService service;
    public final zzaw request;

    public BundleDataTask(AppMeasurementDynamiteService dynamiteService,
                          zzcf receiver, zzaw eventRequest, String id) {
        service = dynamiteService;
        listener = receiver;
        request = eventRequest;
        appId = id;
    }

    @Override
    public final void run() {
        // The client's thread and initialization checks run before anything reads the runtime
        // state.
        MeasurementServiceClient client = service.a.getServiceClient();
        client.checkOnWorkerThread();
        client.checkInitialized();
        MeasurementRuntime app = ((MeasurementRuntime) client.owner);
        MeasurementUtils utils = app.utils;
        MeasurementRuntime.requireInitialized(utils);
        utils.getClass();
        // 12451000 is the minimum Play services version passed to the availability check; a result
        // of 0 is ConnectionResult.SUCCESS.
        int code = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(((MeasurementRuntime) utils.owner).context, 12451000);
        zzcf listener = this.listener;
        if (code != 0) {
            Logger2 logger2 = app.logger;
            MeasurementRuntime.requireStarted(logger2);
            logger2.warning.log("Not bundling data. Service unavailable or out of date");
            MeasurementUtils utils2 = app.utils;
            MeasurementRuntime.requireInitialized(utils2);
            // The listener still gets a reply on this path, an empty payload, and no request task
            // is queued.
            byte[] arr = new byte[0];
            utils2.sendBytes(listener, arr);
        } else {
            // The task is queued on the client rather than run here, so the actual bundling
            // happens later in queue order.
            BundleRequestTask task = new BundleRequestTask(client, request, appId, listener);
            client.enqueue(task);
        }
    }
}

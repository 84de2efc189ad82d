/*
 * A Runnable that, when run, has the measurement host build a request. It then queues a
 * ConditionalPropertiesGetter carrying that request, the result reference, the app ID and the
 * origin.
 */
package unnamed;

import com.google.android.gms._measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceCallbackTask implements Runnable {

    public final MeasurementService service;
    public final AtomicReference resultRef;
    public final String appId;
    public final String origin;

    public ReferenceCallbackTask(
            MeasurementService measurementService, AtomicReference atomicReference, String appId, String origin
    ) {
        service = measurementService;
		resultRef = atomicReference;
		this.appId = appId;
		this.origin = origin;
	}

    @Override
    public final void run() {
        ConditionalHost host = ((AppMeasurement) service.measurement).getHost();
        AtomicReference atomicReference = resultRef;
        String appId = this.appId;
        String origin = this.origin;
        // begin and end are called back to back before the request is built; keep this order when
        // changing the steps.
        host.begin();
        host.end();
        zzq request = host.buildRequest(false);
        host.execute(new ConditionalPropertiesGetter(host, atomicReference, appId, origin, request));
    }
}

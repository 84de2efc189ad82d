package unnamed;

import android.os.RemoteException;

/** Asks the measurement service for a fresh event id (Analytics2.queryId); the answer goes to the callback. */
public final class IdQueryTask extends AnalyticsTask {
    public final BundleCallback callback;

    public IdQueryTask(Analytics2 client, BundleCallback callback) {
        super(client, true);
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy service = this.client.remoteConfig;
        Checks.checkNotNull(service);
        service.generateEventId(this.callback);
    }

    /** The waiting caller is released with no value, so it makes its own id at once. */
    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}

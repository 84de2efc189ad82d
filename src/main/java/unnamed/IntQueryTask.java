package unnamed;

import android.os.RemoteException;

/** Asks the measurement service for the int value of the name (Analytics2.queryInt); the answer goes to the callback. */
public final class IntQueryTask extends AnalyticsTask {
    public final String name;
    public final BundleCallback callback;

    public IntQueryTask(Analytics2 client, String name, BundleCallback callback) {
        super(client, true);
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy service = this.client.remoteConfig;
        Checks.checkNotNull(service);
        service.getMaxUserProperties(this.name, this.callback);
    }

    /** The waiting caller is released with no value, so it takes its default at once. */
    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}

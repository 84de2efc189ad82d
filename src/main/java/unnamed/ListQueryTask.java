package unnamed;

import android.os.RemoteException;

/** Asks the measurement service for the list of the name and prefix (Analytics2.queryList); the answer goes to the callback. */
public final class ListQueryTask extends AnalyticsTask {
    public final String name;
    public final String prefix;
    public final BundleCallback callback;

    public ListQueryTask(Analytics2 client, String name, String prefix, BundleCallback callback) {
        super(client, true);
        this.name = name;
        this.prefix = prefix;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy service = this.client.remoteConfig;
        Checks.checkNotNull(service);
        service.getConditionalUserProperties(this.name, this.prefix, this.callback);
    }

    /** The waiting caller is released with no value, so it returns an empty list at once. */
    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}

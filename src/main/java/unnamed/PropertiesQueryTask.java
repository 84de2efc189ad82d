package unnamed;

import android.os.RemoteException;

/** Asks the measurement service for the properties of the name and prefix (Analytics2.queryProperties); the answer goes to the callback. */
public final class PropertiesQueryTask extends AnalyticsTask {
    public final String name;
    public final String prefix;
    public final boolean includeInternal;
    public final BundleCallback callback;

    public PropertiesQueryTask(Analytics2 client, String name, String prefix, boolean includeInternal, BundleCallback callback) {
        super(client, true);
        this.name = name;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy service = this.client.remoteConfig;
        Checks.checkNotNull(service);
        service.getUserProperties(this.name, this.prefix, this.includeInternal, this.callback);
    }

    /** The waiting caller is released with no value, so it returns an empty map at once. */
    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }
}

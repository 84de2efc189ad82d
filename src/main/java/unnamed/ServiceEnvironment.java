package unnamed;

import com.opera.android.OperaApplication;

/**
 * What the app's reporting works with (ServiceSupplier4 kind 0 makes a new one on each call): the
 * application, the main thread's dispatcher, the client factory, the advertising id and the
 * country code.
 */
public final class ServiceEnvironment {
    public final OperaApplication application;
    public final Dispatcher2 mainThread;
    public final AppClientFactory clientFactory;
    public final AdIdProvider adIdProvider;
    public final CallbackAdapter2 countryCode;

    public ServiceEnvironment(OperaApplication application, Dispatcher2 mainThread, AppClientFactory clientFactory, AdIdProvider adIdProvider, CallbackAdapter2 countryCode) {
        this.application = application;
        this.mainThread = mainThread;
        this.clientFactory = clientFactory;
        this.adIdProvider = adIdProvider;
        this.countryCode = countryCode;
    }
}

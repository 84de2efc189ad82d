/*
 * A supplier whose get builds one of two values chosen by kind. owner and argument are cast on
 * every call, so their types must match the kind.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.ServiceLocator;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;

public final class ServiceSupplier4 implements Supplier2 {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public ServiceSupplier4(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // unnamed.Supplier2
    public final Object get() {
        int i = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (i) {
            case 0:
                OperaApplication operaApplication = (OperaApplication) owner;
                SettingsManager settingsManager = (SettingsManager) argument;
                // Kind 0 builds a new ServiceEnvironment with its own client factory, ad-id
                // provider and callback adapter on every call; nothing is cached here.
                return new ServiceEnvironment(operaApplication, MainThread.removeCallbacks, new AppClientFactory(new ServiceLocator.AppHostProvider(operaApplication), NetworkSetup.clientFactories.httpClientProvider), new AdIdProvider(settingsManager), new CallbackAdapter2(SystemUtils.createProvider(operaApplication)));
            default:
                // Every kind other than 0 looks up the string key in the ImageCache store.
                ImageCache imageCache = (ImageCache) owner;
                String key = (String) argument;
                return imageCache.store.lookup(key);
        }
    }
}

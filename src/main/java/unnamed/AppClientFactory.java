package unnamed;

import com.opera.android.ServiceLocator;

/** Makes the app's service clients: the app host they run in and the HTTP client they use. */
public final class AppClientFactory {
    public final ServiceLocator.AppHostProvider hostProvider;
    public final NetworkSetup.ClientFactories.HttpClientProvider httpClientProvider;

    public AppClientFactory(ServiceLocator.AppHostProvider hostProvider, NetworkSetup.ClientFactories.HttpClientProvider httpClientProvider) {
        this.hostProvider = hostProvider;
        this.httpClientProvider = httpClientProvider;
    }
}

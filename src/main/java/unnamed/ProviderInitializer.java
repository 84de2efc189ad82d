package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The ads core's provider initializer (AdsManager2.initializer): the executor the ad providers are
 * initialized on (AdsFacade.requestAds runs InitTask2 there). The same object is the core's stats
 * reporter and tracking dispatcher (AdsEventLogger, AdEventTracker take it as those).
 */
public class ProviderInitializer extends AdStatsReporter {
    public final Executor executor;

    /** Over the app's default HTTP clients. */
    public ProviderInitializer() {
        this(ClientConfig.DEFAULT.factory);
    }

    public ProviderInitializer(Provider4<ClientConfig> clientProvider) {
        super(clientProvider);
        this.executor = Executors.newSingleThreadExecutor();
    }
}

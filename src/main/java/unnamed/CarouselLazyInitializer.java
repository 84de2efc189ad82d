package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the content carousel's HTTP client the first time its remote config is fetched: a client
 * over the app's shared OkHttpClient (NetworkSetup).
 */
public final class CarouselLazyInitializer implements Function0<ClientConfig> {
    public static final CarouselLazyInitializer INSTANCE = new CarouselLazyInitializer();

    @Override
    public ClientConfig invoke() {
        return new ClientConfig(NetworkSetup.clientFactories.httpClientProvider.get());
    }
}

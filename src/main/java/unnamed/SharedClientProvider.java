package unnamed;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Builds a client from the shared base client, with 30-second connect and read timeouts, following redirects.
 */
public final class SharedClientProvider extends LazyValue {
    @Override
    public final Object create() {
        OkHttpClient base = NetworkSetup.ClientFactories.clientProvider.get();
        base.getClass();
        OkHttpClient.Builder builder = base.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long j = 30;
        builder.connectTimeout(j, timeUnit);
        builder.readTimeout(j, timeUnit);
        builder.followRedirects(true);
        return builder.build();
    }
}

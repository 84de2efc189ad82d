package unnamed;

import okhttp3.OkHttpClient;

/**
 * Lazily builds a derived client from the shared default; the shared instance itself is not
 * modified.
 */
public final class ConfigProvider extends LazyValue {
    @Override
    public final Object create() {
        OkHttpClient dv = NetworkSetup.ClientFactories.clientProvider.get();
        // Throws NullPointerException if the shared default is null.
        dv.getClass();
        // Builds a copy of the shared instance with two builder fields changed.
        OkHttpClient.Builder builder = dv.newBuilder();
        builder.cache(null);
        builder.followRedirects(true);
        return builder.build();
    }

    /** Builds the value now if it is not built yet (TaskRunnable5 loads it at startup). */
    public final void load() {
        get();
    }
}

/*
 * Base for components that keep cookies in a PersistentCookieStore and send requests through an
 * OkHttpClient that shares those cookies. The constructor names the store from the subclass's
 * getStorageName, wraps the store in a java.net CookieManager and builds the client around it.
 * Subclasses supply the name and the resolve, remove, createRequest and reset operations.
 */
package unnamed;

import android.content.Context;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public abstract class HttpCookieStoreBase {
    public final static long COOKIE_TIMEOUT_MILLIS;
    public static final int DEFAULT_INT = 0;
    public final PersistentCookieStore cookieStore;
    public final Context context;
    public final ImageConfig httpClient;
    public final TaskExecutor settings;
    public final NetworkStateNotifier callbacks;

    static {
        COOKIE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3L);
    }

    public HttpCookieStoreBase(Context context, TaskExecutor settings, NetworkStateNotifier callbacks, HttpConfig httpConfig) {
        // getStorageName runs inside this constructor, before subclass fields are assigned, so
        // implementations must not read their own fields; a name of "News" gives the store name
        // "NewsCookies".
        String cls = this.getStorageName() + "Cookies";
        this.cookieStore = new PersistentCookieStore(cls, context, settings, COOKIE_TIMEOUT_MILLIS);
        ImageConfig httpClient = createHttpClient(httpConfig, new CookieManager(this.cookieStore, null));
        this.callbacks = callbacks;
        this.context = context;
        this.settings = settings;
        this.httpClient = httpClient;
    }

    public static ImageConfig createHttpClient(HttpConfig config, CookieManager cookieManager) {
        // Derived from the shared client through newBuilder, so its settings carry over; only the
        // read and write timeouts are changed, to 15 seconds.
        OkHttpClient httpClient = NetworkSetup.instance.clientProvider.get();
        OkHttpClient.Builder builder = httpClient.newBuilder();

        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);

        // A null cookieManager leaves the shared client's cookie jar as it was.
        if(cookieManager != null) {
            builder.cookieJar(new JavaNetCookieJar(cookieManager));
        }
        return new ImageConfig(builder.build(), config);
    }

    /**
     * Default returns null; subclasses may override.
     */
    public LoadTask createTracker() {
        return null;
    }

    /**
     * Default of one hour, which is 3,600,000 ms; subclasses may override.
     */
    public long getCookieExpiryMillis() {
        return TimeUnit.HOURS.toMillis(1L);
    }

    public abstract String getStorageName();

    public abstract String resolve(String k);

    public abstract void remove(String k);

    public void onProgress(long subError, long timeTaken) {
    }

    public abstract FeedItemData createRequest(String k);

    public abstract void reset();
}

/*
 * Holds the context and task executor used to build push services. The constructor creates a
 * cookie factory, a PushHelper and a lazy builder. The builder's create returns a PushService only
 * when the settings hold both a push account and a push token, and null otherwise. Before creating
 * the service it builds a cookie-persisting HTTP client with 15 second read and write timeouts and
 * an image loader, then prepares the settings host.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

public final class PushManagerHolder {
    public final Context context;
    public final PushHelper helper;
    public final PushCookiesFactory cookieFactory;
    public final TaskExecutor taskExecutor;

    public PushManagerHolder(Context context, TaskExecutor taskExecutor) {
        cookieFactory = new PushCookiesFactory();
        new LazyValue() {
            @Override
            public final Object create() {
                // The fields are read when create runs, not when the anonymous object is made, so
                // they hold their values by then unless create is called during construction.
                PushManagerHolder holder = PushManagerHolder.this;
                Context context = holder.context;
                TaskExecutor taskExecutor = holder.taskExecutor;
                int unused = PushService.initialized;
                SettingsHost host = new SettingsHost(context, taskExecutor);
                PushAccount account = host.getPushAccount();
                String s = host.getPushToken();
                PushService ret = null;
                // A missing account or token yields null.
                if (account != null && s != null) {
                    Object unused2 = PersistentCookieStore.LOCK;
                    // Cookies persist in a store named "PushManagerCookies".
                    PersistentCookieStore cookieStore = new PersistentCookieStore("PushManagerCookies", context, taskExecutor, 0L);
                    CookieManager cookieManager = new CookieManager(cookieStore, null);
                    ClientConfig baseConfig = new ClientConfig(NetworkSetup.instance.clientProvider.get());
                    ClientConfig.Builder builder = new ClientConfig.Builder(baseConfig);
                    TimeUnit unit = TimeUnit.SECONDS;
                    // checkDuration converts 15 seconds to 15000 milliseconds and throws for a
                    // negative value.
                    builder.readTimeoutMillis = okhttp3.internal.Util.checkDuration("timeout", 15L, unit);
                    builder.writeTimeoutMillis = okhttp3.internal.Util.checkDuration("timeout", 15L, unit);
                    // Bridges the java.net CookieManager, and through it the persistent store,
                    // into OkHttp's cookie handling.
                    builder.cookieJar = new okhttp3.JavaNetCookieJar(cookieManager);
                    ClientConfig config = new ClientConfig(builder);
                    boolean showSummary = context.getResources().getBoolean(R.bool.feed_show_article_summary);
                    Object unused3 = ImageLoader.LOCK;
                    DefaultFeedFactory feedFactory = new DefaultFeedFactory();
                    ImageConfig imageConfig = new ImageConfig(config.client, feedFactory);
                    new ImageLoader(context, imageConfig, showSummary);
                    host.prepare();
                    host.getPreferences().getString("categories_config_bundle", null);
                    PushCategories unused4 = PushCategories.DEFAULT;
                    ret = new PushService(com.opera.android.OperaApplication.fromContext(context));
                }
                return ret;
            }
        };
        new PushSessionFactory();
        this.context = context;
        this.taskExecutor = taskExecutor;
        helper = new PushHelper(context);
    }
}

package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Fires an ad's tracking URLs: each reported event (impression, discard, ad choice ...) is a GET
 * of the URL the ad gave for it, made off the main thread; failures are dropped.
 */
public final class AdTracker {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static void report(String url, AdEvent2 event) {
        track(url, event);
    }

    public static void track(String url, AdEvent2 event) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(true);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.getResponseCode();
            } catch (IOException | RuntimeException e) {
                // A tracking ping that fails is not retried.
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}

package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The social SDK's global state: the application context and id it works for and the executor
 * its background work runs on.
 */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    /** Manifest meta-data naming the SDK's application id. */
    public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    private static Executor executor;
    private static String applicationId;

    private AppContext() {
    }

    public static Context getApplicationContext() {
        return AppContextHolder.context;
    }

    public static Context getContext() {
        return getApplicationContext();
    }

    public static Context get() {
        return getApplicationContext();
    }

    /** Initialized once the application context is known. */
    public static boolean isInitialized() {
        return AppContextHolder.context != null;
    }

    /** The application id from the manifest's meta-data, or null where it has none. */
    public static synchronized String getApplicationId() {
        if (applicationId == null) {
            Context context = getApplicationContext();
            if (context == null) {
                return null;
            }
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Object value = info.metaData != null ? info.metaData.get(APPLICATION_ID_PROPERTY) : null;
                applicationId = value != null ? value.toString() : null;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return applicationId;
    }

    /** The scheme the deferred app links for this app are looked up under: its application id. */
    public static String getLinkScheme() {
        return getApplicationId();
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
        return executor;
    }

    /** An https URI on the authority and path with the parameters as its query. */
    public static Uri buildUri(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value instanceof String) {
                    builder.appendQueryParameter(key, (String) value);
                }
            }
        }
        return builder.build();
    }
}

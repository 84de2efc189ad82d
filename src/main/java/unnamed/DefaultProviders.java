package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableList;

/**
 * The server APIs the app calls, as {@link ServiceEndpoint}s. Each endpoint's host and key are
 * read from the "service_endpoints" preferences ("<name>_host", "<name>_api_key"), so a run or test
 * can point the app at a stand-in server; without a setting the placeholder host is used, with no
 * key and no pinned certificates.
 */
public final class DefaultProviders {
    public static final String PREFS = "service_endpoints";

    private DefaultProviders() {
    }

    /** The wallpaper API (NetworkWallpaperSource GETs https://host/v1/wallpapers with the key). */
    public static ServiceEndpoint fromContext(Context context) {
        return endpoint(context, "wallpapers", "wallpapers-api.example");
    }

    /** The endpoint named name, with defaultHost when no host is set. */
    public static ServiceEndpoint endpoint(Context context, String name, String defaultHost) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new ServiceEndpoint(prefs.getString(name + "_host", defaultHost),
                prefs.getString(name + "_api_key", ""), ImmutableList.of());
    }
}

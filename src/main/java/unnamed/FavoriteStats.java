package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.favorites.FavoriteItem;

/**
 * How often each speed dial entry was opened: a count per entry address, kept in the
 * "favorite_stats" preferences, bumped every time an entry is opened from the suggestions grid.
 */
public final class FavoriteStats {
    public static FavoriteStats instance;

    public final SharedPreferences preferences;

    public FavoriteStats(Context context) {
        this.preferences = context.getSharedPreferences("favorite_stats", Context.MODE_PRIVATE);
    }

    public static synchronized FavoriteStats getInstance() {
        if (instance == null) {
            instance = new FavoriteStats(AppContextHolder.context);
        }
        return instance;
    }

    /** Counts one more open of the entry; entries without an address are not counted. */
    public final void recordOpened(FavoriteItem item) {
        String url = item.getUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        preferences.edit().putInt(url, preferences.getInt(url, 0) + 1).apply();
    }
}

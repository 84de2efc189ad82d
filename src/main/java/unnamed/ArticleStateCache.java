package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the stored articles whose state is followed (trackedIds) and already reported
 * (reportedIds), kept in preferences. While disabled the stores leave it alone.
 */
public final class ArticleStateCache implements ArticleStore.ArticleStoreObserver {
    public static final String TRACKED_KEY = "tracked_article_ids";
    public static final String REPORTED_KEY = "reported_article_ids";

    public final SharedPreferences preferences;
    public final boolean enabled;
    public final Set<String> trackedIds;
    public final Set<String> reportedIds;

    public ArticleStateCache(SharedPreferences preferences, boolean enabled) {
        this.preferences = preferences;
        this.enabled = enabled;
        // Copies: the sets handed out by the preferences must not be changed.
        this.trackedIds = new HashSet<>(preferences.getStringSet(TRACKED_KEY, new HashSet<>()));
        this.reportedIds = new HashSet<>(preferences.getStringSet(REPORTED_KEY, new HashSet<>()));
    }

    /** Writes both sets back to the preferences. */
    public final void commit() {
        preferences.edit()
                .putStringSet(TRACKED_KEY, new HashSet<>(trackedIds))
                .putStringSet(REPORTED_KEY, new HashSet<>(reportedIds))
                .apply();
    }
}

package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.List;

/**
 * Trending search suggestions for one region, fetched from the server and kept in memory and in
 * the preferences until they expire.
 */
public final class TrendingSuggestions {
    /** Where the suggestions are persisted (TrendingCacheSaver writes them). */
    public final Provider4<SharedPreferences> preferences;
    /** The fetch in flight; null once it has finished. */
    public TrendingFetchRequest pendingFetch;
    public Cache cache;

    public TrendingSuggestions(Provider4<SharedPreferences> preferences) {
        this.preferences = preferences;
    }

    /** The country and language the suggestions are for. */
    public static final class Region {
        public final String countryCode;
        public final String languageCode;

        public Region(String countryCode, String languageCode) {
            this.countryCode = countryCode;
            this.languageCode = languageCode;
        }
    }

    public static final class Suggestion {
        public final String query;
        /** The search to open for the query; null when the server gave none. */
        public final Uri searchUri;

        public Suggestion(String query, Uri searchUri) {
            this.query = query;
            this.searchUri = searchUri;
        }
    }

    /** Fetched suggestions, valid until expires (wall-clock ms), for their region. */
    public static final class Cache {
        public final List<Suggestion> suggestions;
        public final long expires;
        public final Region region;

        public Cache(List<Suggestion> suggestions, long expires, Region region) {
            this.suggestions = suggestions;
            this.expires = expires;
            this.region = region;
        }
    }

    public static final class Fetcher {
        /** Told when a fetch for a region is done. */
        public interface Callback {
        }
    }

    /** The callback of one fetch: the suggestions object it fills and the region it asked for. */
    public static final class FetchCallback implements Fetcher.Callback {
        public final TrendingSuggestions owner;
        public final Region region;

        public FetchCallback(TrendingSuggestions owner, Region region) {
            this.owner = owner;
            this.region = region;
        }
    }
}

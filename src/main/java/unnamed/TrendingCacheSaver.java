/*
 * Stores a freshly fetched list of trending suggestions. It clears the owner's pending fetch,
 * reports the list size, replaces the in-memory cache and writes that cache to SharedPreferences.
 * The preferences entry is a JSON array of objects, each holding a query and, when one exists, a
 * search URI string. Next to it are saved the expiry and the region's country and language codes.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrendingCacheSaver implements Runnable {

    public final TrendingFetchRequest cacheOwner;

    public final ArrayList items;
    public final long durationMillis;

    public TrendingCacheSaver(TrendingFetchRequest cacheOwner, ArrayList items, long durationMillis) {
        this.cacheOwner = cacheOwner;
        this.items = items;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        TrendingSuggestions.Fetcher.Callback fetcherCallback = this.cacheOwner.callback;
        // The expiry is fixed when run starts: a durationMillis of 3600000 run at time T expires
        // at T + 3600000 ms.
        long expires = System.currentTimeMillis() + this.durationMillis;
        // This cast requires the request's callback to be a TrendingSuggestions.FetchCallback.
        TrendingSuggestions.FetchCallback callback = (TrendingSuggestions.FetchCallback) fetcherCallback;
        TrendingSuggestions suggestions = callback.owner;
        suggestions.pendingFetch = null;
        BrowserEventSink notifications = AppServices.getNotifications();
        List list = this.items;
        notifications.onSizeChange(list.size());
        suggestions.cache = new TrendingSuggestions.Cache(list, expires, callback.region);
        SharedPreferences.Editor edit = suggestions.preferences.get().edit();
        // Reads back from the new cache, so the saved entries are built from the items list.
        List<TrendingSuggestions.Suggestion> suggestionList = suggestions.cache.suggestions;
        JSONArray array = new JSONArray();
        for (TrendingSuggestions.Suggestion suggestion : suggestionList) {
            try {
                JSONObject object = new JSONObject();
                object.put("query", suggestion.query);
                Uri uri = suggestion.searchUri;
                if (uri != null) {
                    object.put("search", uri.toString());
                }
                array.put(object);
            } catch (JSONException unused) {
            }
        }
        // All four keys go into one edit; apply writes them asynchronously.
        edit.putString("trending", array.toString()).putLong("expires", suggestions.cache.expires).putString("country_code", suggestions.cache.region.countryCode).putString("language_code", suggestions.cache.region.languageCode).apply();
    }
}

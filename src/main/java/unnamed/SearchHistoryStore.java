/*
 * Records search queries from finished loads in non-private tabs, newest first, in a deque created
 * with bound 5, and stores them as a JSON array string in shared preferences. A boolean setting
 * switches recording: on registers a tab observer and requests a load, off removes the observer
 * and empties and saves the list. Work that needs the stored list is queued through runWhenLoaded
 * and runs in order once onLoaded delivers it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.TabManager;
import com.opera.android.settings.SettingsManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchHistoryStore implements SettingsListener
{
    public final BoundedDeque<String> recentSearches = new BoundedDeque<>(5);
    public final SharedPreferencesSupplier prefs;
    public final SettingsManager settings;
    public final TabManager tabManager;
    public final SearchLoader store;
    public final HistoryTabListener tabListener = new HistoryTabListener();
    /**
     * Mirrors the watched setting; onSettingChanged acts only when the value flips.
     */
    public boolean enabled;

    public SearchHistoryStore(Context context, Dispatcher2 userEventDispatcher, TabManager tabManager, SettingsManager settings)
    {
        prefs = PrefsUtil.createSupplier(context, userEventDispatcher, "recent_searches");

        this.settings = settings;
        settings.addListener(this);

        this.tabManager = tabManager;

        store = new SearchLoader(userEventDispatcher);

        // Checks the setting once at creation: enabled starts false, so a true setting registers
        // the observer and requests a load, while a false one does nothing.
        onSettingChanged("");
    }

    public void clearAndReload(Runnable callback)
    {
        // While disabled no load may have been requested, so one is requested here to give the
        // queued clear a load to wait for; once loaded the list is emptied, the empty list saved
        // and callback run.
        if (!enabled)
        {
            store.requestLoad();
        }
        store.runWhenLoaded(() -> {
            recentSearches.clear();
            persist();
            callback.run();
        });
    }

    /** Puts the query first; a repeated query moves to the front instead of appearing twice. */
    public void addSearch(String query)
    {
        // Acts on the deque at once rather than through runWhenLoaded, so callers queue it behind
        // the load, as the tab listener does.
        recentSearches.remove(query);
        recentSearches.addFirst(query);
        persist();
    }

    /** Removes one stored query once the stored history has been read. */
    public void removeSearch(String query)
    {
        store.runWhenLoaded(() -> {
            if (recentSearches.remove(query))
            {
                persist();
            }
        });
    }

    public void persist()
    {
        // Saves a copy, so edits made to the deque afterwards don't change the list handed to the
        // loader.
        ArrayList<String> searches = new ArrayList<>(recentSearches);
        store.requestSave(searches);
    }

    @Override
    public void onSettingChanged(String key)
    {
        // Only the watched key counts; any other key returns at once.
        if (!TextUtils.equals(key, ""))
        {
            return;
        }

        boolean enabled = settings.getBooleanPref(key);
        // An unchanged value returns, so the observer is never added twice and the clear does not
        // repeat.
        if (this.enabled == enabled)
        {
            return;
        }
        this.enabled = enabled;
        if (enabled)
        {
            tabManager.addTabObserver(tabListener);
            store.requestLoad();
        }
        else
        {
            tabManager.removeTabObserver(tabListener);
            // Turning the setting off also wipes the stored history; nothing else waits for it.
            clearAndReload(() -> {
            });
        }
    }

    public final class HistoryTabListener extends EmptyTabObserver
    {
        public HistoryTabListener()
        {
        }

        @Override
        public void onLoadingChanged(BrowserTab tab, boolean visualProgressOnly, boolean isLoading)
        {
            if (isLoading || tab.isPrivate())
            {
                return;
            }
            String url = tab.getUrl();
            Uri uri = Uri.parse(url);
            String searchQuery = "";
            // URLs accepted by isSearchUrl give the q parameter; URLs matching the Yandex pattern
            // after normalizing give the text parameter; any other URL yields no query.
            if (SearchUrlMatcher.isSearchUrl(url))
            {
                searchQuery = uri.getQueryParameter("q");
            }
            else if (SearchUrlMatcher.YANDEX_SEARCH_PATTERN.matcher(StringUtils.normalizeUrl(url)).matches())
            {
                searchQuery = uri.getQueryParameter("text");
            }

            // A missing or empty parameter becomes null and is not recorded, and nothing is
            // recorded while disabled.
            searchQuery = StringUtils.emptyToNull(searchQuery);
            if (searchQuery != null && enabled)
            {
                // The copy gives the lambda an effectively final variable, since searchQuery is
                // reassigned above.
                String query = searchQuery;
                store.runWhenLoaded(() -> addSearch(query));
            }
        }
    }

    public final class SearchLoader extends AbstractLoader
    {
        /** Work waiting for the stored history, run in order once it has been read. */
        public final List<Runnable> pending = new ArrayList<>();

        public SearchLoader(Dispatcher2 dispatcher)
        {
            super(dispatcher);
        }

        /** Runs the work now when the history has been read, otherwise once it is. */
        public void runWhenLoaded(Runnable work)
        {
            if (loaded)
            {
                work.run();
            }
            else
            {
                pending.add(work);
            }
        }

        @Override
        public void onLoaded(Object data)
        {
            // Stored entries are appended after anything already in the deque, keeping their saved
            // order; the queue is copied and cleared first, so the loop never iterates a list the
            // queued work changes.
            List<String> searches = (List<String>) data;
            if (searches != null)
                for (String search : searches)
                    recentSearches.addLast(search);
            List<Runnable> waiting = new ArrayList<>(pending);
            pending.clear();
            for (Runnable work : waiting)
                work.run();
        }

        @Override
        public void save(Object data) throws IOException
        {
            List<String> strings = (List<String>) data;
            // A null list writes nothing; otherwise the whole list replaces the stored JSON
            // string.
            if (strings != null)
            {
                SharedPreferences.Editor editor = prefs.get().edit();
                editor.putString("searches", new JSONArray(strings).toString()).apply();
            }
        }

        @Override
        public Object load() throws IOException
        {
            String jsonArrStr = prefs.get().getString("searches", "");
            List<String> list;
            // A missing key gives an empty string and so an empty list.
            if (!jsonArrStr.isEmpty())
            {
                try
                {
                    JSONArray jsonArr = new JSONArray(jsonArrStr);
                    list = new ArrayList<>(jsonArr.length());
                    for (int i = 0; i < jsonArr.length(); i++)
                    {
                        Object item = jsonArr.get(i);
                        // A JSON null anywhere aborts parsing, and any parse error drops the whole
                        // stored history to the empty list rather than keeping a part; non-string
                        // items are kept as their text, so 42 becomes "42".
                        if (item == JSONObject.NULL)
                        {
                            throw new JSONException(i + " is null");
                        }
                        list.add(String.valueOf(item));
                    }
                    return list;
                }
                catch (JSONException e)
                { /* falls back to an empty list */ }
            }
            // The fallback is an immutable empty list; onLoaded only reads from it.
            list = Collections.emptyList();
            return list;
        }

    }
}

/*
 * Fetches a JSON list from a URL through a native-backed SimpleUrlLoader and turns it into
 * DownloadItem2.ItemInfo results. Requests are debounced: schedule posts delayed tasks on the
 * handler of the constructing thread, which therefore needs a Looper, and only the last
 * outstanding post loads pendingRequest. load makes the request current and starts the native
 * fetch. reset drops the loader and both requests unless state is 2, which also blocks loading.
 * parseResults and extractString are the static helpers for the response text.
 */
package unnamed;

import J.N;

import android.os.Handler;
import android.os.Looper;

import com.opera.android.browser.SimpleUrlLoader;
import com.opera.android.browser.obml.Platform;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONTokener;

public final class UrlFetchManager {
    /** Parser for data fetched from the remote end point. */
    public interface Extractor {
        DownloadItem2.ItemInfo extract(JsonArrayWrapper out, int index) throws JSONException;
    }

    /** Describes a single fetch. */
    public static final class FetchRequest {
        public final URL url;
        public final String name;
        public final boolean enabled;
        public final SuggestionBuilder kind;

        public FetchRequest(String name, boolean enabled, SuggestionBuilder kind, URL url) {
            this.name = name;
            this.enabled = enabled;
            this.kind = kind;
            this.url = url;
        }

        /**
         * url is not compared, so two requests that differ only in URL are equal; kind is compared
         * by reference.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof FetchRequest)) return false;
            FetchRequest that = (FetchRequest) obj;
            return name.equals(that.name) && enabled == that.enabled && kind == that.kind;
        }

        @Override
        public final int hashCode() {
            // url is left out here as well, which keeps hashCode consistent with equals.
            int seed = HashUtils.mix(name, 527, 31);
            return (Boolean.valueOf(enabled).hashCode() + seed) * 31 + kind.hashCode();
        }
    }

    public final Handler handler;
    public final Extractor parser;
    public final String tag;
    public int attempts;
    /**
     * Delay of each debounced post, 150 ms by default.
     */
    public long delayMillis = 150;
    public FetchRequest currentRequest;
    public FetchRequest pendingRequest;
    public SimpleUrlLoader loader;
    /**
     * Count of posted tasks that have not run yet; only the task that brings it back to zero acts.
     */
    public int pendingPosts;
    /**
     * State 2 stops both reset and loading; the manager starts in state 1.
     */
    public int state = 1;

    public UrlFetchManager(String name, Extractor parser) {
        handler = new Handler(Looper.myLooper());
        int offset = name.indexOf('|');
        tag = (offset >= 0) ? name.substring(0, offset) : name;
        this.parser = parser;
    }

    /**
     * Normalizes the platform language tag. zh becomes zh-CN, zh-hk in any case becomes zh-TW, and
     * pt becomes pt-PT. A tag starting with de, en, es, fr or ru shrinks to those two letters, so
     * en-GB gives en. Tags shorter than two characters, and all others, are returned unchanged.
     */
    public static String getLocaleTag() {
        String tag = Platform.getLanguage();
        int len = tag.length();
        if (len < 2) {
            return tag;
        }
        if (tag.equals("zh")) {
            return "zh-CN";
        }
        if (tag.equalsIgnoreCase("zh-hk")) {
            return "zh-TW";
        }
        if (tag.equals("pt")) {
            return "pt-PT";
        }
        String prefix = tag.substring(0, 2);
        if (prefix.equals("de") || prefix.equals("en") || prefix.equals("es")
                || prefix.equals("fr") || prefix.equals("ru")) {
            return prefix;
        }
        return tag;
    }

    /**
     * A string item is used directly, and an array item yields its first string element. Any other
     * item, or an array with no strings, gives null, which parseResults drops.
     */
    public static DownloadItem2.ItemInfo extractString(JsonArrayWrapper out, int index)
            throws JSONException {
        Object item = out.get(index);
        if (item instanceof String) {
            return DownloadItem2.ItemInfo.of((String) item);
        }
        if (item instanceof JsonArrayWrapper) {
            String compat_data = null;
            JsonArrayWrapper data = (JsonArrayWrapper) item;
            for (int a = 0, size = data.length(); a < size; a++) {
                Object item1 = data.get(a);
                if (item1 instanceof String) {
                    compat_data = (String) item1;
                    break;
                }
            }
            return (compat_data == null) ? null : DownloadItem2.ItemInfo.of(compat_data);
        }
        return null;
    }

    // Skips the leading quoted string and parses the array that follows it.
    public static ArrayList parseResults(String text, Extractor parser) {
        // Exceptions are swallowed, so malformed input returns whatever was collected so far,
        // possibly nothing. For example, ["q",["a","b"]] gives items for a and b.
        ArrayList results = new ArrayList(10);
        try {
            JSONTokener tokens = new JSONTokener(text);
            tokens.skipPast("\"");
            tokens.nextString('"');
            tokens.skipTo('[');
            JsonArrayWrapper response = null;
            try {
                response = new JsonArrayWrapper(tokens);
            } catch (JSONException ignore) {}
            if (response == null) {
                return results;
            }
            for (int a = 0, size = response.length(); a < size; a++) {
                DownloadItem2.ItemInfo result = parser.extract(response, a);
                if (result != null) {
                    results.add(result);
                }
            }
        } catch (Exception ignore) {}
        return results;
    }

    public final void reset() {
        if (state == 2) {
            return;
        }
        // Cancel the previous request.
        SimpleUrlLoader loader = this.loader;
        if (loader != null) {
            long nativeLoader = loader.nativeLoader;
            if (nativeLoader != 0L) {
                N.Mnq_7cIN(nativeLoader);
                loader.nativeLoader = 0L;
            }
            this.loader = null;
        }
        // Restart from scratch.
        pendingRequest = null;
        currentRequest = null;
    }

    public final void schedule(boolean immediate) {
        // Without immediate, a call made while a post is outstanding is dropped. With immediate,
        // another post is added, and the earlier posts then see a non-zero count and do nothing.
        if (pendingPosts > 0 && !immediate) {
            return;
        }
        pendingPosts++;
        handler.postDelayed(() -> {
            // The count drops before the null check, so it falls even when nothing is loaded.
            if (--pendingPosts != 0 || pendingRequest == null)
                return;

            // One more post is queued before loading, which holds off later non-immediate calls
            // for another delay. load clears pendingRequest, so that extra post does nothing
            // unless a new request arrives first.
            schedule(false /*immediate*/);

            if (state != 2) {
                load(pendingRequest);
            }
        }, delayMillis);
    }

    public final void load(FetchRequest fetchRequest) {
        currentRequest = fetchRequest;
        // Clearing pendingRequest keeps a later post from loading the same request again.
        pendingRequest = null;

        String url = fetchRequest.url.toString();
        String ua = "User-Agent: " + (String) NetworkSetup.clientSettings.get();
        SimpleUrlLoader loader = new SimpleUrlLoader(url, ua, "", "", null);
        TimeUnit unit = TimeUnit.SECONDS;
        long nativeLoader = loader.nativeLoader;
        if (nativeLoader != 0L) {
            // The native call runs only when the loader has a non-zero handle, and is given 20
            // seconds.
            N.M71SD119(nativeLoader, (int) unit.toSeconds(20L));
        }
        // Kept so that reset can release the native handle later.
        this.loader = loader;

        UrlLoadCallback callback = new UrlLoadCallback(this, loader);
        LoadErrorCallback errorCallback = new LoadErrorCallback(this, loader);
        // The request's enabled flag is passed to the native start call along with both callbacks.
        N.MpBW0XH2(loader.nativeLoader, fetchRequest.enabled, callback, errorCallback);
    }
}

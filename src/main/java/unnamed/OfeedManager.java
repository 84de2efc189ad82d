/*
 * Manages a feed profile kept under the ofeed preferences and storage name. The constructor builds
 * a preference supplier, a fetcher that shares the base class callbacks, a metrics store, an image
 * URL builder and a seen-items tracker. A profile id stored under pid names the profile:
 * getOrCreatePid makes it on demand, and clearData drops it together with all cookies, so the next
 * update gets a fresh id. sendUpdate serializes one share entry and posts it to the host's profile
 * update path. Several base-class hooks are no-ops, return null or throw.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfeedManager extends HttpCookieStoreBase {
    public final SharedPreferencesSupplier prefsStore;
    public final FeedFetcher feedFetcher;
    public final FeedMetricsStore feedUploader;
    public final ImageUrlBuilder eventLogger;
    /** The articles the user has seen. */
    public final SeenItemsTracker tracker;
    /** Hears that the seen articles changed; set by whoever shows the feed. */
    public SeenItemsTracker.Listener listener;

    public OfeedManager(Context context, TaskExecutor taskRunner, NetworkStateNotifier networkStateMonitor, RecommendationLoader feedEventStore, ImageProvider allowedUrls) {
        super(context, taskRunner, networkStateMonitor, new CompositeHandler(11));
        this.prefsStore = PrefsUtil.create(context, taskRunner, "ofeed");
        this.feedFetcher = new FeedFetcher(this.callbacks, feedEventStore);
        this.feedUploader = new FeedMetricsStore(context, taskRunner, new Clock2(AppServices.getNotifications()));
        this.eventLogger = new ImageUrlBuilder(allowedUrls);
        this.tracker = new SeenItemsTracker(this);
    }

    @Override
    public final String getStorageName() {
        return "ofeed";
    }

    @Override
    public final void remove(String id) {
    }

    @Override
    public final FeedItemData createRequest(String str) {
        return null;
    }

    @Override
    public final void onProgress(long bytes, long total) {
        FeedMetricsStore feedUploader = this.feedUploader;
        // On each progress report the metrics store is saved, but only while it has a pending
        // flush; the byte counts are not used.
        if (feedUploader.pendingFlush != null) {
            feedUploader.save();
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String resolve(String str) {
        throw new UnsupportedOperationException();
    }

    public final void clearData() {
        this.cookieStore.removeAll();
        // Removing pid makes the next getOrCreatePid call generate a new profile id.
        PrefsUtil.remove(this.prefsStore.get(), "pid");
    }

    public static String getOrCreatePid(SharedPreferences sp) {
        String pid;
        // Locking on the interned literal serializes concurrent callers within this process, so
        // two threads cannot both see an empty value and store different ids.
        synchronized ("pid") {
            pid = sp.getString("pid", "");
            // Example: a first call finds the empty default, stores a random UUID with apply and
            // returns it; later calls read the same string, because apply updates the in-memory
            // preferences at once.
            if (pid.isEmpty()) {
                pid = UUID.randomUUID().toString();
                sp.edit().putString("pid", pid).apply();
            }
        }
        return pid;
    }

    public final void sendUpdate(ShareInfo eu) {

        String data = null;
        // The entry is wrapped in a one-element list, so the loop below runs once.
        List<ShareInfo> localList = Collections.singletonList(eu);

        JSONArray jsonArray = new JSONArray();
        Iterator<ShareInfo> localIterator = localList.iterator();
        while (localIterator.hasNext()) {
            ShareInfo item = localIterator.next();
            JSONObject json = null;
            // An entry whose title and description are both empty is skipped, and so is one whose
            // toJson throws; either way the array stays empty and nothing is sent.
            boolean isEmpty = (TextUtils.isEmpty(item.title) && TextUtils.isEmpty(item.description));

            if (isEmpty) continue;
            else try {
                json = item.toJson();
            } catch (JSONException ignored) {
                continue;
            }
            jsonArray.put(json);
        }
        if (jsonArray.length() != 0) data = jsonArray.toString();
        if (data == null) {
            return;
        }
        SharedPreferences prefs = prefsStore.get();
        // A stored host preference overrides the built-in default, and the pid is created here if
        // it does not exist yet.
        String uriString = String.format(Locale.US, "%s/profile/%s/update",
                prefs.getString("host", "https://ofeed.api.example"), getOrCreatePid(prefs));

        // The request is sent with a null callback, so the response is not handled here.
        httpClient.send(new JsonRequest(uriString, data), (JsonRequestCallback) null);
    }
}

/*
 * One Callback type carrying a kind code and two Object slots, choosing among six unrelated
 * continuations when a result arrives. The constructor takes context before kind, and each branch
 * casts context, argument and result to its own types, so a mismatched construction fails with
 * ClassCastException. Kind 1 creates a fresh instance of itself to chain the next queued task.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.opera.android.BrowserActivity;
import com.opera.android._ads.AdsScrollListener;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.ExternalAppHandler;
import com.opera.android.utilities.BitmapFetcher;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class SwitchCallback3 implements Callback {
    public final int kind;
    public final Object context;
    public final Object argument;

    public SwitchCallback3(Object context, int kind, Object argument) {
        this.kind = kind;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final void onResult2(Object result) {
        int kind = this.kind;
        Object argument = this.argument;
        Object context = this.context;
        switch (kind) {
            // Kind 0 turns a cached endpoint into a URL for the callback: none gives https on the
            // host, an expired one (now past expiresAt, in ms) gives https on its fallbackHost,
            // otherwise its stored url; expiresAt 1000 with now 1500 picks the fallback.
            case 0:
                String host = (String) context;
                Callback callback = (Callback) argument;
                CachedEndpoint cached = (CachedEndpoint) result;
                String url;
                if (cached == null) {
                    int classMarker = BrowserActivity.CLASS_MARKER;
                    url = new Uri.Builder().scheme("https").authority(host).build().toString();
                } else {
                    int classMarker2 = BrowserActivity.CLASS_MARKER;
                    long now = System.currentTimeMillis();
                    url = now > cached.expiresAt
                            ? new Uri.Builder().scheme("https").authority(cached.fallbackHost).build().toString()
                            : cached.url;
                }
                callback.onResult2(url);
                return;
            // Kind 1 handles the end of an ad task, keyed by the task's key.
            case 1:
                AdsScrollListener.AdsPauseGate gate = (AdsScrollListener.AdsPauseGate) context;
                AdsScrollListener.AdTask task = (AdsScrollListener.AdTask) argument;
                Boolean success = (Boolean) result;
                gate.getClass();
                String key = task.key;
                boolean loaded = success;
                HashMap<String, ArrayList<AdsScrollListener.AdTask>> pendingByKey = gate.pendingTasks;
                HashSet<String> loadedKeys = gate.runningKeys;
                // On success the oldest queued task for the key starts with a new kind-1 callback,
                // so the key stays running; with nothing queued the key is released.
                if (loaded) {
                    ArrayList<AdsScrollListener.AdTask> queue = pendingByKey.get(key);
                    if (queue != null && !queue.isEmpty()) {
                        AdsScrollListener.AdTask drained = queue.remove(0);
                        drained.load(new SwitchCallback3(gate, 1, drained));
                    } else {
                        loadedKeys.remove(key);
                    }
                } else {
                    // On failure the key is released and every task still queued for it is
                    // cancelled and dropped.
                    loadedKeys.remove(key);
                    ArrayList<AdsScrollListener.AdTask> queue = pendingByKey.remove(key);
                    if (queue != null) {
                        Iterator<AdsScrollListener.AdTask> iterator = queue.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().cancel2();
                        }
                    }
                }
                return;
            // Kind 2 opens the link through a VIEW intent flagged DO_NOT_INTERCEPT when app info
            // came back; otherwise it posts a navigation request in IF_DIRTY mode at position 0.
            case 2:
                LinkTarget linkTarget = (LinkTarget) context;
                SettingsActions actions = (SettingsActions) argument;
                ExternalAppHandler.ExternalAppInfo appInfo = (ExternalAppHandler.ExternalAppInfo) result;
                String url2 = linkTarget.url;
                if (appInfo != null) {
                    Intent intent = new Intent("android.intent.action.VIEW", UrlUtils.parseUri(url2));
                    intent.putExtra("com.opera.android.extra.DO_NOT_INTERCEPT", true);
                    actions.activity.startActivity(intent);
                } else {
                    BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url2, DeepLinkRouter.Settings, false);
                    request.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
                    request.position = 0;
                    NewsFeedUtils.postNewTask(request);
                }
                return;
            // Kind 3 hands the string result and the inner callback to refreshToken.
            case 3:
                AuthTokenManager manager = (AuthTokenManager) context;
                Callback innerCallback = (Callback) argument;
                manager.refreshToken((String) result, innerCallback);
                return;
            // Kind 4: true runs onConfirmed and then the runnable only while the fragment is not
            // closed, false calls onDeclined, and a null result throws NullPointerException on
            // unboxing.
            case 4:
                ReaderFragment fragment = (ReaderFragment) context;
                Runnable runnable = (Runnable) argument;
                Boolean enabled = (Boolean) result;
                int code = ReaderFragment.CLASS_MARKER;
                fragment.getClass();
                if (enabled) {
                    if (!fragment.closed) {
                        fragment.onConfirmed();
                        runnable.run();
                    }
                } else {
                    fragment.onDeclined();
                }
                return;
            // Any other kind passes the bitmap straight to the result callback.
            default:
                BitmapFetcher owner = (BitmapFetcher) context;
                Callback resultCallback = (Callback) argument;
                Bitmap bitmap = (Bitmap) result;
                owner.getClass();
                resultCallback.onResult2(bitmap);
        }
    }
}

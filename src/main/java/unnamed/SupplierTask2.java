/*
 * One Provider4 whose get dispatches on taskId to one of several unrelated suppliers. Each case
 * casts source to the type it needs, so a source of the wrong type throws ClassCastException. Ids
 * other than 0 to 6 fall to the wallet case. Case 6 makes a blocking network request and updates
 * the VPN location store as a side effect.
 */
package unnamed;

import android.content.Context;

import com.opera.android.BaseWidgetProvider;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.bar.BottomBar;
import com.opera.android.bar.ToolbarController;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.vpn.VpnLocationStore;
import com.opera.android.wallet2.WalletRpc;

import java.io.IOException;
import okhttp3.HttpUrl;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SupplierTask2 implements Provider4 {
    public final int taskId;
    public final Object source;

    public SupplierTask2(Object sourceObject, int id) {
        taskId = id;
        source = sourceObject;
    }

    @Override
    public final Object get() {
        int id = taskId;
        Object sourceObject = source;
        switch (id) {
            case 0: {
                BrowserActivity browserActivity = ((BrowserActivity.BarStateDelegate) sourceObject).this$0;
                ToolbarController toolbar = browserActivity.toolbarController;
                boolean barsEmpty = false;
                // True only when neither the toolbar nor the bottom bar exists with a content
                // view.
                if ((toolbar == null) || (toolbar.getContentView() == null)) {
                    BottomBar bottomBar = browserActivity.bottomBar;
                    boolean bottomBarShown;
                    if ((bottomBar != null) && (bottomBar.getContentView() != null)) {
                        bottomBarShown = true;
                    } else {
                        bottomBarShown = false;
                    }
                    if (!bottomBarShown) {
                        barsEmpty = true;
                    }
                }
                return Boolean.valueOf(barsEmpty);
            }
            case 1: {
                Context context = ((BrowserActivity.TrackerBlockerDelegate) sourceObject).this$0;
                int flags = OperaApplication.FLAGS_NONE;
                OperaApplication application = (OperaApplication) context.getApplicationContext();
                int type = application.getPushedContentHandler().getState(PushedContentType.TRACKER_BLOCKER);
                // Any non-zero pushed-content state for the tracker blocker counts as enabled.
                if (type != 0) {
                    return Boolean.valueOf(true);
                } else {
                    return Boolean.valueOf(false);
                }
            }
            case 2: {
                int lastCount = ((SuggestionsLoader) sourceObject).preferencesOwner.storeProvider.get().settings.preferences.get()
                        .getInt("last_known_count", -1);
                // The stored default of -1 marks a missing count, which is returned as null.
                if (lastCount >= 0) {
                    return Integer.valueOf(lastCount);
                } else {
                    return null;
                }
            }
            case 3: {
                BrowserFragmentFactory params = (BrowserFragmentFactory) sourceObject;
                int none = BaseWidgetProvider.NONE;
                return BaseWidgetProvider.PinWidgetHelper.canPinWidget(params.context);
            }
            case 4: {
                ((SuggestedSitesManager) sourceObject).getClass();
                return new Date();
            }
            case 5:
                return ((FlowMessenger) sourceObject).getMessageDao().getAll();
            case 6: {
                VpnLocationStore store = (VpnLocationStore) sourceObject;
                int unset = VpnLocationStore.UNSET;
                store.getClass();
                String localeTag = VpnLocationStore.getLocaleTag();
                // The store's cache is the VPN backend client: uris gives the base URL (uri) and the token (title).
                ProviderPair apiClient = store.cache;
                ProviderPair.UriAndTitle session = apiClient.uris.get();
                String token = session.title == null ? "" : session.title;
                JsonArrayWrapper locations = null;
                // Without a token no request is made, and the store is left unchanged.
                if (!token.isEmpty()) {
                    HttpRequest.Builder builder = new HttpRequest.Builder();
                    // The path is resolved relative to the session's base URL.
                    builder.url = HttpUrl.get(session.uri.toString()).resolve("api/v1/vpn/locations");
                    builder.headers.set("Accept-Language", localeTag);
                    String authorization = "Token " + token;
                    builder.headers.set("Authorization", authorization);
                    HttpRequest request = builder.build();
                    try {
                        Article response = apiClient.infos.get().newCall(request).execute();
                        try {
                            // A response that is not successful leaves locations null, just like a
                            // failed call.
                            if (response.isSuccessful()) {
                                String body = response.body.string();
                                JSONObject object = new JSONObject(body);
                                locations = new JsonArrayWrapper(object.getJSONArray("countries"));
                            }
                        } catch (Throwable e) {
                            // On any failure while reading the body, the response is closed, a
                            // close error is added as suppressed, and the original is rethrown.
                            try {
                                response.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                            throw e;
                        }
                        response.close();
                    } catch (JSONException | IOException e) {
                        locations = null;
                    }
                }
                if (locations != null) {
                    try {
                        // Parsing happens before any store field changes, so a parse failure
                        // leaves the store's state untouched.
                        List list = Collections.unmodifiableList(VpnLocationStore.parseSubscriptions(locations));
                        store.loader.submit(new CallbackDispatcher4(store, 6)).buildAndRun(locations);
                        // The new list is published under the store's lock; the latch is released
                        // only after that, so waiters see the new list.
                        synchronized (store.lock) {
                            store.subscriptions = list;
                        }
                        store.loadedLatch.countDown();
                    } catch (JSONException e) {
                        // A malformed list leaves the stored locations unchanged.
                    }
                }
                // Case 6 works only through its side effects and always returns null.
                return null;
            }
            default:
                // Any other id reads the current value of the wallet account state.
                return ((WalletRpc) sourceObject).accountSource.state.getValue();
        }
    }
}

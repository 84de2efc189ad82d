/*
 * One Callback class serves seven unrelated continuations. The constructor stores a kind selector
 * and three captured arguments, and onResult2 casts those arguments and the incoming result
 * according to kind. Kinds 0 to 5 each have their own case, and any other kind falls to the
 * default, which updates a wallet dapp session with an approval. The other cases merge ads debug
 * info, apply a chosen text track, finish a purchase, load history, request a sites list over
 * HTTP, and cache a name resolution. If the stored arguments don't match the kind, the casts throw
 * ClassCastException.
 */
package unnamed;

import com.opera.android._ads.AdsFacade;
import com.opera.android.billing.BillingOutcome;
import com.opera.android.billing.TaggedResult;
import com.opera.android.media.MediaMenu;
import com.opera.android.media.MediaPlayerHost;
import com.opera.android.media.TrackSelectionController;
import com.opera.android.wallet.ens.CachedResolver;
import com.opera.android.wallet.ens.Resolver;
import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.WalletRequest;
import com.opera.android.wallet2.Web3Provider;
import com.opera.api.Callback;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import okhttp3.HttpUrl;

public final class CallbackDispatcher6 implements Callback {

    // Selects which of the forwarded callbacks this instance handles.
    public final int kind;

    /**
     * arg1 to arg3 hold the values captured for the chosen kind; their types differ per case and
     * are given by the casts in each case.
     */
    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public CallbackDispatcher6(int kind, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onResult2(Object result) {

        switch (kind) {
            case 0: {
                // Kind 0: arg1 is the ads facade, arg2 the info object being built, arg3 the
                // callback that receives it, and the result holds extra entries to merge into
                // info.
                AdsFacade facade = (AdsFacade) arg1;
                JsonObjectWrapper info = (JsonObjectWrapper) arg2;
                Callback callback = (Callback) arg3;
                JsonObjectWrapper extra = (JsonObjectWrapper) result;
                try {
                    String lastError = facade.bannerController.lastError;
                    // Records the last preload outcome under key lastCachePreloadFetchResult. It
                    // is "success" when lastError is null, otherwise, for a lastError of
                    // "timeout", it is "error: timeout". putObject takes the value first and the
                    // key second.
                    info.putObject(lastError == null ? "success" : "error: ".concat(lastError), "lastCachePreloadFetchResult");
                    Iterator<String> keys = extra.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        info.putObject(extra.getValue(key), key);
                    }
                    facade.debugInfoSink.accept(info);
                } catch (JSONException e) {
                }
                // Runs whether or not a JSONException cut the merge short. The callback then still
                // gets info, possibly partly filled and without the sink having seen it.
                callback.onResult2(info);
                return;
            }
            case 1: {
                // Kind 1: arg2 is the menu options, arg3 the tracks behind them, and the result is
                // the chosen option. Option 0 sits in front of the tracks and has no track of its
                // own.
                TrackSelectionController controller = (TrackSelectionController) arg1;
                List options = (List) arg2;
                List tracks = (List) arg3;
                MediaMenu.Option option = (MediaMenu.Option) result;
                int indexOf = options.indexOf(option);
                // Option 0 turns text tracks off. Renderer type 3 is ExoPlayer's text type, a null
                // selection override selects no track for that renderer, and the preferred text
                // language is cleared.
                if (indexOf == 0) {
                    MediaPlayerHost.Player player = controller.player;
                    DefaultTrackSelector.Parameters currentSettings = player.trackSelector.getParameters();
                    DefaultTrackSelector.Parameters.Builder settingsBuilder = currentSettings.buildUpon();
                    int rendererIndex = 0;
                    // Only the first renderer of type 3 gets an override.
                    while (true) {
                        MappingTrackSelector.MappedTrackInfo mappedTracks = controller.trackState.mappedTracks;
                        if (rendererIndex >= mappedTracks.getRendererCount()) {
                            break;
                        }
                        if (mappedTracks.getRendererType(rendererIndex) != 3) {
                            rendererIndex++;
                            continue;
                        }
                        TrackGroupArray groups = mappedTracks.getTrackGroups(rendererIndex);
                        if (groups != null) {
                            settingsBuilder.setSelectionOverride(rendererIndex, groups, null);
                        }
                        break;
                    }
                    settingsBuilder.setPreferredTextLanguage(null);
                    DefaultTrackSelector.Parameters newSettings = settingsBuilder.build();
                    player.trackSelector.setParameters(newSettings);
                    return;
                }
                // Options after the first map one-to-one onto tracks, so option 2 selects
                // tracks.get(1).
                indexOf--;
                controller.selectTrack((TrackSelectionController.TrackOption) tracks.get(indexOf), new ActionDispatcher(controller, 16));
                return;
            }
            case 2: {
                // Kind 2: clears the flow's pending request, records a successful purchase, and
                // forwards the outcome unchanged to the callback.
                PurchaseFlow flow = (PurchaseFlow) arg1;
                String purchaseId = (String) arg2;
                Callback callback = (Callback) arg3;
                TaggedResult outcome = (BillingOutcome.OutcomeDispatcher) result;
                flow.pendingRequest = null;
                if (purchaseId != null) {
                    // Going by the cast in each branch, ordinal 0 is success, 1 cancelled and 2
                    // failure. Only success has an effect: it adds purchaseId to the in-memory
                    // purchased set. With a null purchaseId nothing is recorded, but the callback
                    // still receives the outcome.
                    int ordinal = ((BillingOutcome.OutcomeCode) outcome.tag).ordinal();
                    Object value = outcome.value;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                BillingOutcome.FailureOutcome error = (BillingOutcome.FailureOutcome) value;
                            }
                        } else {
                            BillingOutcome.CancelledOutcome cancel = (BillingOutcome.CancelledOutcome) value;
                        }
                    } else {
                        BillingOutcome.SuccessOutcome success = (BillingOutcome.SuccessOutcome) value;
                        Services.prefs().markPurchased(purchaseId);
                    }
                }
                callback.onResult2(outcome);
                return;
            }
            case 3: {
                // Kind 3: the string result is ignored. Its arrival only triggers loading history
                // with the captured params and runnable.
                History.Loader loader = (History.Loader) arg1;
                History.HistoryParams params = (History.HistoryParams) arg2;
                Runnable runnable = (Runnable) arg3;
                String text = (String) result;
                loader.load(params, runnable);
                return;
            }
            case 4: {
                // Kind 4: the result is the endpoint to query. A null endpoint reports a failure
                // with error code 0 to the callback, and no request is made.
                SitesFetcher fetcher = (SitesFetcher) arg1;
                SitesCallback sitesCallback = (SitesCallback) arg2;
                SitesFetcher.Query query = (SitesFetcher.Query) arg3;
                SitesFetcher.Endpoint endpoint = (SitesFetcher.Endpoint) result;
                if (endpoint == null) {
                    sitesCallback.onResult(new FetchResult.Failure(new FetchResult.ErrorInfo(0)));
                } else {
                    ClientConfig client = fetcher.clientProvider.get();
                    HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
                    // Builds a URL such as base/v1/sites?count=20&country=DE&uid=..., adding uid
                    // only when the user id value is non-null. resolve follows relative-URL rules,
                    // so a base without a trailing slash has its last path segment replaced.
                    HttpUrl.Builder urlBuilder = HttpUrl.get(endpoint.baseUrl.toString()).resolve("v1/sites").newBuilder();
                    urlBuilder.addQueryParameter("count", Integer.toString(query.count));
                    urlBuilder.addQueryParameter("country", query.country);
                    Object userId = query.userId.value;
                    if (userId != null) {
                        urlBuilder.addQueryParameter("uid", (String) userId);
                    }
                    requestBuilder.url = urlBuilder.build();
                    // The endpoint's key goes in an Api-Key header, and the enqueued call reports
                    // through a ResponseHandler holding the same sites callback.
                    requestBuilder.headers.set("Api-Key", endpoint.apiKey);
                    client.newCall(requestBuilder.build()).enqueue(new SitesFetcher.ResponseHandler(sitesCallback));
                }
                return;
            }
            case 5: {
                // Kind 5: the resolution is stored under its key before the callback runs, so the
                // cache is already updated when the callback sees the result.
                CachedResolver resolver = (CachedResolver) arg1;
                CachedResolver.CacheKey key = (CachedResolver.CacheKey) arg2;
                Callback callback = (Callback) arg3;
                Resolver.ResolveResult resolution = (Resolver.ResolveResult) result;
                resolver.store(key, resolution);
                callback.onResult2(resolution);
                return;
            }
            default: {
                // Any kind outside 0 to 5: passes the provider session's code, the request and the
                // approval flag to the dapp session.
                DappSession session = (DappSession) arg1;
                Web3Provider.Session providerSession = (Web3Provider.Session) arg2;
                WalletRequest request = (WalletRequest) arg3;
                Boolean approved = (Boolean) result;
                session.updateSession(providerSession.code, request, approved);
                return;
            }
        }
    }

    /** The purchase records kind 2 marks a completed purchase in. */
    public static final class Services {
        /**
         * The single shared instance returned by prefs().
         */
        private static final Services INSTANCE = new Services();

        /** The ids of purchases completed while the app runs. */
        public final java.util.Set<String> purchased = new java.util.HashSet<>();

        public static Services prefs() {
            return INSTANCE;
        }

        /**
         * Synchronized on the instance so concurrent adds to the HashSet don't interleave. Adding
         * the same id twice keeps one entry.
         */
        public final synchronized void markPurchased(String purchaseId) {
            purchased.add(purchaseId);
        }
    }
}

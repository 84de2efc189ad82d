/*
 * Adapts many asynchronous results to one callback type. Each instance stores a target and a kind;
 * onResult2 casts the target and the delivered value for that kind and applies them. The cases
 * range from setting widgets and preferences to building ad loader chains and completing sync
 * requests. The kind 28 instance also carries the provider key, URLs and request time of the
 * config request it answers, all set by its own constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.widget.Button;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.GeneralPrefs;
import com.opera.android.StartupTask;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;
import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.AdsUrlSource;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.ofeed.OfeedMetadataCollector;
import com.opera.android.oauth2.OperaAccessTokenProvider;
import com.opera.android.oauth2.TokenProviderHolder;
import com.opera.android.settings.vpn.VpnLocationController;
import com.opera.android.suggested_sites.SuggestedSitesModel;
import com.opera.android.touch.HostPairingSession;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.SyncMessageHandler;
import com.opera.android.trackers.AutofillAddressAndCardStorageTracker;
import com.opera.android.utilities.ObservableStore;
import com.opera.api.Callback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

/**
 * Routes one async result to one of many handlers, chosen by kind. Target and param must have the
 * types the matching case casts to, or a ClassCastException is thrown. Kind 16, kind 27 and any kind above
 * 28 fall through to the default branch.
 */
public final class ResultRouter implements Callback {

    /**
     * Selects the case in onResult2 and is fixed at construction.
     */
    public final int kind;
    public final Object target;
    public ResultRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 28's request: the provider config's key, the URLs it was fetched with and when (ms) it was asked for. */
    public AdsManager2.ProviderKey providerKey;
    public AdsUrlSource.Urls urls;
    public long requestTime;

    /**
     * Kind 28: the answer to a provider config request (AdRequestLoader.requestAd) for the config
     * store: the response text, or null when the request failed.
     */
    public ResultRouter(AdsManager2.ConfigStore configStore, AdsManager2.ProviderKey providerKey, AdsUrlSource.Urls urls, long requestTime) {
        // Delegating fixes the kind at 28 and makes the store the target; for every other kind the
        // request fields stay null or zero.
        this(configStore, 28);
        this.providerKey = providerKey;
        this.urls = urls;
        this.requestTime = requestTime;
    }

    @Override
    public final void onResult2(Object param) {
        // Each case casts target and param to the types it expects and ends with break; case 2 may
        // also leave early once nobody is waiting.
        switch (kind) {
            case 0: {
                StartupTask task = (StartupTask) target;
                PasswordSource source = (PasswordSource) param;
                // The count is read before release(), and observers are notified only after
                // loadedCount is set, so they see the new value.
                task.loadedCount = source.getPasswords().size();
                source.release();
                task.notifyObservers();
                break;
            }
            case 1: {
                ((JsonReaderHandler) target).handle((JsonObjectWrapper) param);
                break;
            }
            case 2: {
                // Kind 2 answers a placement config request: it builds or reuses the ad request
                // for the config, then serves every request that was waiting for it. A null result
                // leaves the previous primary loader to serve the waiting requests.
                AdRequestLoader loader = (AdRequestLoader) target;
                AdPlacementConfig result = (AdPlacementConfig) param;
                loader.loading = false;
                List<Pair4<AdRequest.Callback2, AdRequest.RequestInfo>> pending = loader.pending;
                AdsSettings.AdsRequestOptions options = loader.config;
                AdRequest secondary = null;
                if (result != null) {
                    loader.preferActivity = !result.disabled;
                    Activity activity = null;
                    Reference<Activity> ref = loader.activityRef;
                    if (ref != null) {
                        activity = ref.get();
                    }
                    AdsFacade facade = loader.facade;
                    // The concurrency settings come from the facade's current ads settings and
                    // feed both the cache keys and the chain.
                    AdsSettings.ConcurrencySettings concurrency = facade.adsCore.getSettings().config;
                    AdsCache cache = facade.bannerController;
                    // Requests made with an activity are not cached.
                    AdProviderKey key = activity != null ? AdProviderKey.EMPTY_KEY : new AdProviderKey(result, concurrency);
                    // Both caches hold weak references, so a chain or loader stays cached only
                    // while something else keeps it alive; an entry whose referent is gone is
                    // removed when it is found.
                    HashMap<AdProviderKey, Reference<AdRequest>> entries = cache.entries;
                    if (key != AdProviderKey.EMPTY_KEY) {
                        Reference<AdRequest> reference = (WeakReference) entries.get(key);
                        if (reference != null) {
                            AdRequest cached = reference.get();
                            if (cached != null) {
                                secondary = cached;
                            } else {
                                entries.remove(key);
                            }
                        }
                    }
                    // On a cache miss one loader is made per provider config. Each is reused from
                    // the provider cache when possible, and all are then wrapped in one chain.
                    if (secondary == null) {
                        List<AdProviderConfig> configs = result.providers;
                        ArrayList<AdLoader3> ads = new ArrayList(configs.size());
                        Iterator<AdProviderConfig> it = configs.iterator();
                        while (it.hasNext()) {
                            AdProviderConfig adProvider = it.next();
                            AdProviderKey adProviderKey = activity != null ? AdProviderKey.EMPTY_KEY : AdProviderKey.fromConfig(adProvider, concurrency);
                            HashMap<AdProviderKey, Reference<AdLoader3>> providerEntries = cache.providerEntries;
                            AdLoader3 loader2 = null;
                            if (adProviderKey != AdProviderKey.EMPTY_KEY) {
                                Reference<AdLoader3> reference2 = (WeakReference) providerEntries.get(adProviderKey);
                                if (reference2 != null) {
                                    loader2 = reference2.get();
                                    if (loader2 == null) {
                                        providerEntries.remove(adProviderKey);
                                    }
                                }
                            }
                            if (loader2 == null) {
                                AdLoader3 created;
                                if (adProvider instanceof DownloadSpec) {
                                    DownloadSpec dspConfig = (DownloadSpec) adProvider;
                                    // Only ordinals 0, 1, 2, 3 and 5 have a factory; any other sdk
                                    // source, including ordinal 4, throws.
                                    switch (dspConfig.sdkSource.ordinal()) {
                                        case 0:
                                            created = cache.new ConcurrentSdkFactory(dspConfig, concurrency).create();
                                            break;
                                        case 1:
                                            created = cache.new BasicSdkFactory(dspConfig).create();
                                            break;
                                        case 2:
                                            created = cache.new InlineSdkFactory(dspConfig).create();
                                            break;
                                        case 3:
                                            created = cache.new BufferedSdkFactory(dspConfig, concurrency).create();
                                            break;
                                        case 5:
                                            created = cache.new ExtraSdkFactory(dspConfig).create();
                                            break;
                                        default:
                                            throw new IllegalArgumentException("unknown provider sdk source");
                                    }
                                } else if (adProvider instanceof MediationConfig) {
                                    MediationConfig sdkConfig = (MediationConfig) adProvider;
                                    created = cache.new ConfigSdkFactory(sdkConfig).create();
                                } else {
                                    throw new IllegalArgumentException("unknown ad provider config");
                                }
                                // Each new loader is wrapped with its config and the cache's
                                // observer before it is cached or used.
                                loader2 = new AdLoaderDecorator(created, adProvider, cache.observer);
                                if (adProviderKey != AdProviderKey.EMPTY_KEY) {
                                    providerEntries.put(adProviderKey, new WeakReference(loader2));
                                }
                            }
                            ads.add(loader2);
                        }
                        // The new chain is cached under the config key only when no activity was
                        // involved.
                        secondary = new AdsProviderChain(ads, cache.sharedCache, cache.observer, concurrency);
                        if (key != AdProviderKey.EMPTY_KEY) {
                            AdRequest ad = secondary;
                            entries.put(key, new WeakReference(ad));
                        }
                    }
                    loader.secondaryLoader = secondary;
                    // With nobody waiting, the chain becomes the primary loader and receives the
                    // request options through discardConfig, and the switch ends here.
                    if (pending.isEmpty()) {
                        loader.primaryLoader = secondary;
                        secondary.discardConfig(options);
                        break;
                    }
                }
                if (!pending.isEmpty()) {
                    // Waiting requests use the new chain or, when the result was null, the
                    // previous primary loader; in both cases the primary is then cleared.
                    AdRequest tmp = secondary;
                    AdRequest req = tmp != null ? tmp : loader.primaryLoader;
                    loader.primaryLoader = null;
                    // The queue is copied and cleared before any callback runs, so requests added
                    // during a callback go to the emptied list rather than the one being iterated.
                    List<Pair4<AdRequest.Callback2, AdRequest.RequestInfo>> tmpPending = new ArrayList(pending);
                    pending.clear();
                    Iterator<Pair4<AdRequest.Callback2, AdRequest.RequestInfo>> it2 = tmpPending.iterator();

                    while (true) {
                        if (it2.hasNext()) {
                            Pair4<AdRequest.Callback2, AdRequest.RequestInfo> next = it2.next();
                            AdRequest.Callback2 callback = next.first;
                            if (req != null) {
                                AdRequest.RequestInfo info = next.second;
                                Ad2 ad = loader.pollAd(info);
                                // An ad already available for the request is offered to the
                                // callback first, and no load is started; when onFail returns
                                // false, ad.enqueue() is called.
                                if (ad != null) {
                                    if (!callback.onFail(ad)) {
                                        ad.enqueue();
                                    }
                                } else {
                                    ConfigAdWrapper wrapper = new ConfigAdWrapper(info, options);
                                    req.load(callback, wrapper);
                                }
                            } else {
                                // With no request to load from, every waiting callback fails with
                                // this message.
                                callback.onDone("pid config not available");
                            }
                        }
                        else break;
                    }
                }
                break;
            }
            case 3: {
                BackupHelper.BackupRestoreController controller = (BackupHelper.BackupRestoreController) target;
                // Kind 3 passes the param bytes through the key provider's encrypt call with both
                // flags false, and stores the result under preference key "k".
                byte[] encrypted = (byte[]) param;
                // The encrypted value is stored Base64 with NO_WRAP, so the saved string is one
                // line with no line breaks. A key the cipher fails to encrypt (null) is not stored.
                byte[] key = controller.keyProvider.get().encrypt(encrypted, false, false);
                if (key != null) {
                    ViewInflater.putString(controller.prefsSupplier.get(), "k",
                            Base64.encodeToString(key, Base64.NO_WRAP));
                }
                break;
            }
            case 4: {
                // Kind 4 completes a tracked request. On success it wraps the single config in a
                // list. On failure it replays the queued request's results, device id, payload and
                // update through the tracker.
                RequestTracker.PendingRequest request = (RequestTracker.PendingRequest) target;
                Either result = (Either) param;
                if (result instanceof Either.Right) {
                    List configs = Collections.singletonList((OnboardingConfig) ((Either.Right) result).value);
                    Either.Right eitherConfig = new Either.Right<>(configs);
                    // The request is removed from the tracker's pending set before its callback
                    // runs, so the callback does not find itself still pending.
                    request.outer.pendingRequests.remove(request);
                    request.callback.onResult2(eitherConfig);
                } else if (result instanceof Either.Left) {
                    Unit kotlinUnit = (Unit) ((Either.Left) result).value;
                    DefaultBrowserListener listener = new DefaultBrowserListener(request, 11);
                    SettingsChangeHandler.Request queued = request.request;
                    // The gate's count is the number of queued results plus the three direct run()
                    // calls made here: before dispatching, after the mapper and after the optional
                    // update. Example: 2 queued results give a count of 5; the gate is also passed
                    // to the dispatcher once for each result.
                    CompletionGate actionInvoker = new CompletionGate(
                            queued.results.size() + 3,
                            listener);
                    // singleOrNull gives null for an empty list or for one holding more than one
                    // id, so the repository is told of a device id only when exactly one is
                    // queued.
                    String deviceId = kotlin.collections.CollectionsKt.singleOrNull(queued.deviceIds);
                    RequestTracker tracker = request.outer;
                    if (deviceId != null) {
                        tracker.repository.onDeviceId(deviceId);
                    }
                    actionInvoker.run();
                    for (ResultData action : queued.results) {
                        tracker.dispatcher.onResult(queued.scope, action, actionInvoker);
                    }
                    tracker.mapper.invoke(queued.payload);
                    actionInvoker.run();
                    if (queued.updateNeeded) {
                        tracker.onUpdate.invoke();
                    }
                    actionInvoker.run();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                break;
            }
            case 5: {
                RequestDispatcher.PendingRequest pending = (RequestDispatcher.PendingRequest) target;
                Either result = (Either) param;
                // Successes and failures go to separate lists, and in both cases the completion
                // gate runs once per answer.
                if (result instanceof Either.Right) {
                    OnboardingConfig config = (OnboardingConfig) ((Either.Right) result).value;
                    pending.results.add(config);
                } else if (result instanceof Either.Left) {
                    ResultData data = (ResultData) ((Either.Left) result).value;
                    pending.pendingItems.add(data);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                pending.completionGate.run();
                break;
            }
            case 6: {
                ItemViewHolder2 holder = (ItemViewHolder2) target;
                FeedPage view = (FeedPage) param;
                // The page passed as param recycles the target holder through its own adapter.
                view.adapter.onViewRecycled(holder);
                break;
            }
            case 7: {
                Button button = (Button) target;
                Boolean enabled = (Boolean) param;
                // Unboxing makes a null param throw NullPointerException.
                button.setEnabled(enabled);
                break;
            }
            case 8: {
                OfeedMetadataCollector collector = (OfeedMetadataCollector) target;
                ShareInfo shareInfo = (ShareInfo) param;
                OfeedManager manager = collector.ofeedSession;
                // Without an active session, the share info is dropped.
                if (manager != null) {
                    manager.sendUpdate(shareInfo);
                }
                break;
            }
            case 9: {
                // Kind 9 ignores its target and opens the delivered location as a user-initiated
                // navigation, in the same open mode as the last active tab, posted as a new task.
                String location = (String) param;
                BrowserNavigator.NavigationRequest request2 = BrowserNavigator.createRequest(location, DeepLinkRouter.MyFlow, false);
                request2.setUserInitiated(true);
                request2.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
                NewsFeedUtils.postNewTask(request2);
                break;
            }
            case 10: {
                JsonRpcClient client = (JsonRpcClient) target;
                String data = (String) param;
                JsonRpcClient.onData(client, data);
                break;
            }
            case 11: {
                TokenProviderHolder holder = (TokenProviderHolder) target;
                TokenProviderHolder.ClientToken clientToken = (TokenProviderHolder.ClientToken) param;
                // A non-null token replaces whatever provider sits at index 1 with one built from
                // the token's id and secret and the two listed scopes. The observer is told of a
                // change even when the token is null and nothing changed.
                if (clientToken != null) {
                    SparseArray<OperaAccessTokenProvider> sparseArray = holder.providers;
                    String[] strArr = {"anonymous_subscription_premium_stable", "subscriptions:extend_vpn"};
                    String clientSecret = clientToken.clientSecret;
                    String clientId = clientToken.clientId;
                    sparseArray.put(1, new OperaAccessTokenProvider(clientId, clientSecret, strArr));
                }
                holder.observer.onProvidersChanged();
                break;
            }
            case 12: {
                AccountSyncState state = (AccountSyncState) target;
                SyncStateSource.Listener callback = (SyncStateSource.Listener) param;
                int defaultState = AccountSyncState.DEFAULT_STATE;
                // Hands the target state to the listener that arrives as param.
                callback.onState(state);
                break;
            }
            case 13: {
                VpnLocationController controller = (VpnLocationController) target;
                VpnLocation location = (VpnLocation) param;
                // A non-automatic location is always recorded; an automatic one is recorded only
                // when it equals the selected location.
                if (location.automatic && !location.equals(controller.selectedLocation)) {
                    break;
                }
                // Removing before inserting keeps each location only once, as judged by equals.
                // Example: [A, B, C] plus B gives [B, A, C]; plus D gives [D, A, B, C], which is
                // trimmed to [D, A, B].
                controller.recentLocations.remove(location);
                controller.recentLocations.add(0, location);
                while (controller.recentLocations.size() > 3) {
                    List<VpnLocation> list = controller.recentLocations;
                    list.remove(list.size() - 1);
                }
                GeneralPrefs prefs = GeneralPrefs.getInstance(controller.context);
                List<VpnLocation> list2 = controller.recentLocations;
                // The list is saved as one string: each location is converted by ValueExtractor(2)
                // and the results are joined with ';'.
                String join = TextUtils.join(String.valueOf(';'), Lists.transform(list2, new ValueExtractor(2)::apply));
                GeneralPrefs.Editor editor = prefs.edit();
                editor.editor.putString("settings.vpn.location.recently_used", join);
                editor.apply();
                break;
            }
            case 14: {
                VpnSettingsFragment vpnSettingsFragment = (VpnSettingsFragment) target;
                Boolean isPremium = (Boolean) param;
                // A null param throws on unboxing, and a false one does nothing.
                if (isPremium) {
                    vpnSettingsFragment.restorePurchaseHandler.restore();
                }
                break;
            }
            case 15: {
                SearchProviderLoader providerLoader = (SearchProviderLoader) target;
                com.google.common.collect.ImmutableList providers = (com.google.common.collect.ImmutableList) param;
                providerLoader.providersData.setValue(providers);
                providerLoader.loading = false;
                break;
            }
            case 17: {
                SuggestedSitesModel model1 = (SuggestedSitesModel) target;
                CategoryLists categoryLists = (CategoryLists) param;
                // Each of the six category lists is filtered by its own filter and capped at 10
                // items, then the six lists go to a dispatcher for the model as a new
                // CategoryLists. Example: of 15 first items, 12 pass and only the first 10 that
                // pass are kept.
                CallbackDispatcher2 dispatcher2 = new CallbackDispatcher2(model1, 20);
                SiteFilters filters = model1.filters;
                Filter2 siteFilter = filters.siteFilter;
                // newArrayList copies the lazy filtered view, so filtering runs once here and
                // later filter changes do not alter the lists.
                ArrayList list1 = Lists.newArrayList(Iterables.limit(Iterables.filter(categoryLists.firstItems, new SwitchPredicate(siteFilter, 2)::apply), 10));
                Filter2 pinnedFilter = filters.pinnedSiteFilter;
                ArrayList list2 = Lists.newArrayList(Iterables.limit(Iterables.filter(categoryLists.secondItems, new FilterPredicate2(pinnedFilter, 1)::apply), 10));
                ArrayList list3 = Lists.newArrayList(Iterables.limit(Iterables.filter(categoryLists.thirdItems, new MatchPredicate(filters.groupFilter, 2)::apply), 10));
                ArrayList list4 = Lists.newArrayList(Iterables.limit(Iterables.filter(categoryLists.fourthItems, new IdMatcher(filters.tileFilter, 1)::apply), 10));
                FilterPredicate3 predicate5 = new FilterPredicate3(0, filters.itemFilter);
                ArrayList list5 = Lists.newArrayList(Iterables.limit(Iterables.filter(categoryLists.fifthItems, predicate5::apply), 10));
                Filter2 filter2 = filters.linkFilter;
                PredicateAdapter predicate6 = new PredicateAdapter(1, filter2);
                ArrayList list6 = Lists.newArrayList(Iterables.limit(Iterables.filter(categoryLists.sixthItems, predicate6::apply), 10));
                dispatcher2.onResult2(new CategoryLists(
                        list1,
                        list2,
                        list3,
                        list4,
                        list5,
                        list6));
                break;
            }
            case 18: {
                ValueLiveData data = (ValueLiveData) target;
                ShoppingData shops = (ShoppingData) param;
                data.setValue(shops);
                break;
            }
            case 19: {
                Chip chip = (Chip) target;
                ColorStateList colors = (ColorStateList) param;
                chip.setChipStrokeColor(colors);
                break;
            }
            case 20: {
                TextInputLayout layout = (TextInputLayout) target;
                ColorStateList colors = (ColorStateList) param;
                layout.setHintTextColor(colors);
                break;
            }
            case 21: {
                HostPairingSession session = (HostPairingSession) target;
                String error = (String) param;
                // The pending call is cleared before fail(2, error) runs, so the session no longer
                // holds it while the failure is handled.
                session.pendingCall = null;
                session.fail(2, error);
                break;
            }
            case 22: {
                SyncMessageHandler.clearAndFail((SyncMessageHandler) target, (Long) param);
                break;
            }
            case 23: {
                SyncManager.CancellableHolder holder = (SyncManager.CancellableHolder) target;
                String error = (String) param;
                // The error text is not used; the failure is shown only when a cancellable flow is
                // set.
                if (holder.flowCancel != null) {
                    holder.flowCancel.showUploadFailed();
                }
                break;
            }
            case 24: {
                SignInManager.ConnectionSignIn signIn = (SignInManager.ConnectionSignIn) target;
                ObjectMergeOperation event = (ObjectMergeOperation) param;
                // The delivered event is not inspected: any delivery completes the sign-in with
                // false.
                signIn.complete(Boolean.FALSE);
                break;
            }
            case 25: {
                AutofillAddressAndCardStorageTracker tracker = (AutofillAddressAndCardStorageTracker) target;
                List entries = (List) param;
                // An empty list reports no data, and a null list throws.
                boolean hasEntries = !entries.isEmpty();
                tracker.view.setHasData(hasEntries, true);
                break;
            }
            case 26: {
                AutofillLoader loader3 = (AutofillLoader) target;
                AutofillLoader.LoadResult result2 = (AutofillLoader.LoadResult) param;
                loader3.onEntriesLoaded(result2.entries);
                // The keys are copied into a new HashSet before posting, so later changes to the
                // result's keys do not reach the selection.
                loader3.selection.postValue(new HashSet(result2.keys));
                break;
            }
            case 28: {
                // A provider config arrived (or not): it is stored and cached as AdRequestLoader
                // reads it back, and every callback waiting for the key gets it (null on failure).
                AdsManager2.ConfigStore store = (AdsManager2.ConfigStore) target;
                String data = (String) param;
                AdPlacementConfig config = null;
                // A null response skips parsing; when parse returns null, nothing is stored or
                // cached.
                if (data != null) {
                    config = AdPlacementConfig.parse(data, providerKey.id, new ClassLoaderHelper(0), false);
                }
                if (config != null) {
                    SharedPreferences preferences = store.preferences.get();
                    // All four values share the provider key's prefix, each with its own suffix:
                    // the timestamp records when the answer was stored, and the request time
                    // records when it was asked for.
                    String prefix = AdsManager2.ConfigStore.keyPrefix(providerKey);
                    preferences.edit().putString(prefix + "_data", data)
                            .putString(prefix + "_url", urls.secondary.toString())
                            .putLong(prefix + "_timestamp", System.currentTimeMillis())
                            .putLong(prefix + "_request_time", requestTime).apply();
                    // Kept in memory only while the provider is enabled remotely, as when read back.
                    if (store.owner.getSettings().providers.contains(providerKey.id)) {
                        store.configCache.put(providerKey, config);
                    }
                }
                // Waiting callbacks are taken out of the map before any is called, so a request
                // made from inside a callback does not find them still waiting.
                List<Callback> waiting = store.pendingCallbacks.remove(providerKey);
                if (waiting != null) {
                    for (Callback callback : waiting) {
                        callback.onResult(config);
                    }
                }
                break;
            }
            default: {
                // Negative kinds also reach this branch; the target must be a StoreListener, which
                // receives the entry.
                ObservableStore.Listener store = (ObservableStore.Listener) target;
                ObservableStore.Entry value = (ObservableStore.Entry) param;
                ((StoreListener) store).onEntry(value);
                break;
            }
        }
    }
}

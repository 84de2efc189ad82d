/*
 * Routes callbacks from many listener interfaces to one small object that holds a captured target
 * and an integer id. Methods with several behaviours switch on id and cast captured, and often the
 * argument, to the types that case expects, so each instance must be built with an id and target
 * that match the callback it is registered for. Methods with one behaviour ignore id. The cases
 * cover settings screens reacting to LiveData state, ad config responses that are cached and then
 * pinged, dialog and permission results, media and cast queue operations, and a PDF page-range
 * check. No state is kept here beyond the two final fields; everything else lives in the captured
 * objects.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.view.View;
import androidx.lifecycle.Observer;
import kotlin.reflect.KProperty;

import J.N;

import android.content.SharedPreferences;
import android.net.Uri;
import android.print.PageRange;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.browser.operb.R;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.common.collect.ImmutableMap;
import com.opera.android.BrowserActivity;
import com.opera.android.MenuHandler;
import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.AdsUrlSource;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.SearchEngineLoader;
import com.opera.android.browser.SimpleUrlLoader;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.custom_views.PageProgressIndicator;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.ethereum.Ipfs;
import com.opera.android.firebase.TokenSync;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.QueueLoader;
import com.opera.android.media.MediaSession2;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.settings.ConfirmDialog;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.view.SmartSelection;
import com.opera.android.vpn.VpnController;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.chromium.components.crash.browser.ChildProcessCrashObserver;
import org.chromium.url.GURL;
import org.json.JSONException;
import org.json.JSONObject;
import com.opera.android.ui.UiRequestCoordinator;
import com.google.android.exoplayer2.Player;

public final class RouteHandler implements Observer<Object>, ListenerSet.ListenerEvent, ResultCallback17, UrlOverrideHandler, ValueMapper, Suppliers.ScopedSupplier, BrowserEngine.WebViewConsumer, SmartSelection.UriSource, Toolbar.OnMenuItemClickListener, AdsFetcher.ResponseListener, ConfirmDialog.ResultCallback, SimpleUrlLoader.MimeTypeFilter, Filter2, ChildProcessCrashObserver.a, ErrorListener, Ipfs.Callback2, ResultCallback11, CastMediaClient.Operation, QueueLoader.Callback, StatusButtonCheckable.Listener, OperaSwitch.OnCheckedChangeListener, ArrayConsumer, AlertDialogRequest.OnFinishedListener, Converter2, SuggestionListAdapter.FavoriteTracker.FavoriteSource {
    /**
     * Picks the behaviour in the switch-based callbacks: onChanged uses 0–9, onComplete 1, apply
     * 26, supply 13, run 17, onCheckedChanged 20 and onError 9, and each switch's default branch
     * takes every other value.
     */
    public final int id;
    /**
     * Target of the callback; its runtime type must match what the chosen method and id cast it
     * to, or a ClassCastException is thrown at the first use.
     */
    public final Object captured;

    public RouteHandler(Object obj, int i) {
        this.id = i;
        this.captured = obj;
    }

    @Override
    public void handle(ResultHolder holder, StringHolder value) {
        ObjectChecks.verify(this.captured);
        throw null;
    }

    /**
     * Observer callback: each id casts obj to the state type its LiveData emits and pushes that
     * state into the captured screen or model; ids outside 0–9 fall through to the
     * translation-settings default.
     */
    @Override
    public void onChanged(Object obj) {
        boolean z = true;
        MenuItem menuItem = null;
        Object uri = null;
        switch (this.id) {
            case 0:
                BrowserActivity.BarAlphaUpdater alphaUpdater = (BrowserActivity.BarAlphaUpdater) this.captured;
                // The progress is stored even when no view is attached, so the next call that
                // finds a view reads the latest value.
                alphaUpdater.progress = (Float) obj;
                if (alphaUpdater.view != null) {
                    // The base alpha is the complement of fade; for example, a fade of 0.25 gives
                    // 0.75.
                    float alpha = 1.0f - alphaUpdater.fade;
                    com.opera.android.bar.BottomBar bottomBar = alphaUpdater.outer.bottomBar;
                    // z stays true only when a bottom bar exists and has zero height; a missing
                    // bar or a bar with any height clears it.
                    if (bottomBar == null || bottomBar.getHeight() != 0) {
                        z = false;
                    }
                    if (z) {
                        // In that case the view also fades with progress: a fade of 0.25 and a
                        // progress of 0.4 give 0.75 × 0.6 = 0.45.
                        alpha *= 1.0f - alphaUpdater.progress;
                    }
                    alphaUpdater.view.setAlpha(alpha);
                    return;
                }
                return;
            case 1:
                CardsSettingsFragment creditCardsFragment = (CardsSettingsFragment) this.captured;
                CardsState creditCardsViewState = (CardsState) obj;
                KProperty<Object>[] cardsProperties = CardsSettingsFragment.PROPERTIES;
                creditCardsFragment.getBinding7().saveSwitch.setCheckedSilently(creditCardsViewState.enabled);
                // The Empty card state hides both the header and the list; any state that is
                // neither Empty nor Loaded leaves both views as they are.
                if (ObjectUtils.areEqual(creditCardsViewState.cards, CreditCardsState.Empty.INSTANCE)) {
                    creditCardsFragment.getBinding7().header.view.setVisibility(View.GONE);
                    creditCardsFragment.getBinding7().cardsRecyclerView.setVisibility(View.GONE);
                    return;
                } else if (creditCardsViewState.cards instanceof CreditCardsState.Loaded) {
                    creditCardsFragment.getBinding7().header.view.setVisibility(View.VISIBLE);
                    creditCardsFragment.getBinding7().cardsRecyclerView.setVisibility(View.VISIBLE);
                    CardsController cardsController = creditCardsFragment.cardsController;
                    // The controller, its adapter binding and its layout manager are built on the
                    // first Loaded state only, then reused for every later update.
                    if (cardsController == null) {
                        CardActionListener cardActionListener = new CardActionListener(creditCardsFragment);
                        cardsController = new CardsController(cardActionListener);
                        creditCardsFragment.cardsController = cardsController;
                        creditCardsFragment.getBinding7().cardsRecyclerView.setAdapter(creditCardsFragment.cardsController);
                        CardsSettingsBinding cardsBinding = creditCardsFragment.getBinding7();
                        creditCardsFragment.getContext();
                        // Orientation 1 is LinearLayoutManager's vertical layout, and it is not
                        // reversed.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(creditCardsFragment.getContext(), 1, false);
                        cardsBinding.cardsRecyclerView.setLayoutManager(layoutManager);
                    }
                    cardsController.setItems(((CreditCardsState.Loaded) creditCardsViewState.cards).creditCards);
                    return;
                } else {
                    return;
                }
            case 2:
                PasswordsSettingsFragment passwordsSettingsFragment = (PasswordsSettingsFragment) this.captured;
                FilterState2 filterState = (FilterState2) obj;
                KProperty<Object>[] passwordsProperties = PasswordsSettingsFragment.PROPERTIES;
                // FilterOptions shows the full settings rows plus the saved list; FilterList hides
                // every settings row and the header and leaves only the list visible.
                boolean isOptions = filterState instanceof FilterState2.FilterOptions;
                if (isOptions) {
                    FilterState2.FilterOptions filterOptions = (FilterState2.FilterOptions) filterState;
                    passwordsSettingsFragment.getBinding().settingSaveAutofillPasswords.setVisibility(View.VISIBLE);
                    // state holds a string resource id, which is resolved here into the row's
                    // status text.
                    passwordsSettingsFragment.getBinding().settingSaveAutofillPasswords.setStatus(passwordsSettingsFragment.getString(filterOptions.state));
                    passwordsSettingsFragment.getBinding().settingAutomaticSignIn.setVisibility(View.VISIBLE);
                    passwordsSettingsFragment.getBinding().settingAutomaticSignIn.setChecked(filterOptions.mode);
                    passwordsSettingsFragment.getBinding().settingPasswordsExcluded.setVisibility(View.VISIBLE);
                    // `status` is both the plural quantity and the number shown in the text.
                    passwordsSettingsFragment.getBinding().settingPasswordsExcluded.setStatus(passwordsSettingsFragment.getResources().getQuantityString(R.plurals.site_removed, filterOptions.status, Integer.valueOf(filterOptions.status)));
                    // An empty saved list hides the header, the list and the search menu item; a
                    // ListState shows all three and loads its items into the adapter.
                    if (ObjectUtils.areEqual(filterOptions.filter, ItemState.EmptyState.EMPTY)) {
                        passwordsSettingsFragment.getBinding().settingPasswordsHeader.setVisibility(View.GONE);
                        passwordsSettingsFragment.getBinding().settingPasswordsRecyclerView.setVisibility(View.GONE);
                        MenuItem searchItem = passwordsSettingsFragment.searchMenuItem;
                        if (searchItem != null) {
                            menuItem = searchItem;
                        }
                        menuItem.setVisible(false);
                    } else if (filterOptions.filter instanceof ItemState.ListState) {
                        passwordsSettingsFragment.getBinding().settingPasswordsHeader.setVisibility(View.VISIBLE);
                        passwordsSettingsFragment.getBinding().settingPasswordsRecyclerView.setVisibility(View.VISIBLE);
                        MenuItem searchItem = passwordsSettingsFragment.searchMenuItem;
                        if (searchItem != null) {
                            menuItem = searchItem;
                        }
                        menuItem.setVisible(true);
                        passwordsSettingsFragment.getAdapter().setItems(((ItemState.ListState) filterOptions.filter).items);
                    }
                } else if (filterState instanceof FilterState2.FilterList) {
                    passwordsSettingsFragment.getBinding().settingSaveAutofillPasswords.setVisibility(View.GONE);
                    passwordsSettingsFragment.getBinding().settingAutomaticSignIn.setVisibility(View.GONE);
                    passwordsSettingsFragment.getBinding().settingPasswordsExcluded.setVisibility(View.GONE);
                    passwordsSettingsFragment.getBinding().settingPasswordsHeader.setVisibility(View.GONE);
                    passwordsSettingsFragment.getBinding().settingPasswordsRecyclerView.setVisibility(View.VISIBLE);
                    MultiTypeAdapter adapter = passwordsSettingsFragment.getAdapter();
                    FilterState2.FilterList filterList = (FilterState2.FilterList) filterState;
                    AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(adapter);
                    ArrayList arrayList = adapter.items;
                    List<FilterItem> items = filterList.items;
                    // The diff is computed against the old items before the backing list is
                    // replaced in place, then dispatched, so the adapter gets item-level insert,
                    // remove and change notices instead of a full rebind; move detection is off.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(arrayList, items), false);
                    arrayList.clear();
                    arrayList.addAll(items);
                    diffResult.dispatchUpdatesTo(updateCallback);
                }
                return;
            case 3:
                LiveScoreViewModel liveScoreViewModel = (LiveScoreViewModel) this.captured;
                Boolean it = (Boolean) obj;
                // The emitted Boolean is not read; any emission simply triggers a refresh.
                liveScoreViewModel.refreshState();
                return;
            case 4:
                RpcObserverHub rpcObserverHub = (RpcObserverHub) this.captured;
                UriSet uriSet = (UriSet) obj;
                // A null set publishes null to uriLiveData rather than skipping the update, which
                // clears any earlier URI.
                if (uriSet != null) {
                    uri = uriSet.quaternaryUri;
                }
                rpcObserverHub.uriLiveData.setValue((Uri) uri);
                return;
            case 5:
                VpnReadyChecker vpnReadyChecker = (VpnReadyChecker) this.captured;
                LoadState2 loadState = (LoadState2) obj;
                vpnReadyChecker.getClass();
                // LOADING is ignored, so connecting keeps its previous value; any other state sets
                // it true only for ordinals 1 and 2, and ordinal 3, for example, sets it false.
                if (loadState != LoadState2.LOADING) {
                    int ordinal = loadState.ordinal();
                    if (ordinal != 1 && ordinal != 2) {
                        z = false;
                    }
                    vpnReadyChecker.connecting.setValue(z);
                    return;
                }
                return;
            case 6:
                VpnProDialogController dialogController = (VpnProDialogController) this.captured;
                VpnProModel.State state = (VpnProModel.State) obj;
                dialogController.getClass();
                VpnProModel.Status status = state.status;
                // While the status is enabled, not authorized and not suppressed, a login prompt
                // is shown if requested and none is open; any other state cancels an open dialog.
                if (status.enabled && !status.authorized && !state.suppressed) {
                    if (state.showLoginPrompt && dialogController.activeDialog == null) {
                        AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                        builder.titleRes = R.string.vpn_pro_paused_dialog_title;
                        builder.title = null;
                        builder.messageRes = R.string.vpn_pro_login_required;
                        builder.message = null;
                        builder.setPositiveButton(R.string.ok_button, null);
                        // Kind 22 sends the dialog's finish back to onDialogFinished, which clears
                        // activeDialog and may reset the prompt flag.
                        builder.finishedListener = new RouteHandler(dialogController, 22);
                        // activeDialog is set before the request is queued, so a repeated state
                        // emission sees it and does not queue a second dialog.
                        AlertDialogRequest request = dialogController.activeDialog = new AlertDialogRequest(builder);
                        dialogController.dialogQueue.show(request);
                        return;
                    }
                    return;
                }
                UiRequestCoordinator.UiRequest uiRequest = dialogController.activeDialog;
                if (uiRequest != null) {
                    // CANCELLED is not USER_INTERACTION, so if this finish reaches
                    // onDialogFinished it only clears activeDialog and leaves the model state
                    // alone.
                    uiRequest.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
                    return;
                }
                return;
            case 7:
                PrivacyMonitorFragment privacyMonitorFragment = (PrivacyMonitorFragment) this.captured;
                com.google.common.collect.ImmutableList trackers = (com.google.common.collect.ImmutableList) obj;
                int i2 = PrivacyMonitorFragment.DEFAULT_INT;
                Objects.requireNonNull(privacyMonitorFragment);
                // The permissions button is shown only when the tracker list has at least one
                // entry.
                if (trackers.isEmpty()) {
                    privacyMonitorFragment.binding.permissionsButton.setVisibility(View.GONE);
                    return;
                } else {
                    privacyMonitorFragment.binding.permissionsButton.setVisibility(View.VISIBLE);
                    return;
                }
            case 8:
                ItemListFragment itemListFragment = (ItemListFragment) this.captured;
                ItemListViewState itemListViewState = (ItemListViewState) obj;
                KProperty<Object>[] itemListProperties = ItemListFragment.PROPERTIES;
                ItemsState itemsState = itemListViewState.items;
                // Same pattern as case 1: Empty hides the header and list, Loaded builds the
                // adapter once and sets the items, and any other state changes nothing.
                if (ObjectUtils.areEqual(itemsState, ItemsState.Empty.INSTANCE)) {
                    itemListFragment.getBinding().header.setVisibility(View.GONE);
                    itemListFragment.getBinding().list.setVisibility(View.GONE);
                    return;
                } else if (itemsState instanceof ItemsState.Loaded) {
                    itemListFragment.getBinding().header.setVisibility(View.VISIBLE);
                    itemListFragment.getBinding().list.setVisibility(View.VISIBLE);
                    ItemsAdapter itemsAdapter = itemListFragment.adapter;
                    if (itemsAdapter == null) {
                        ItemClickHandler itemClickHandler = new ItemClickHandler(itemListFragment);
                        itemsAdapter = new ItemsAdapter(itemClickHandler);
                        itemListFragment.adapter = itemsAdapter;
                        itemListFragment.getBinding().list.setAdapter(itemListFragment.adapter);
                        ItemListBinding itemListBinding = itemListFragment.getBinding();
                        itemListFragment.getContext();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(itemListFragment.getContext(), 1, false);
                        itemListBinding.list.setLayoutManager(layoutManager);
                    }
                    itemsAdapter.setItems(((ItemsState.Loaded) itemsState).items);
                    return;
                } else {
                    return;
                }
            case 9:
                kotlin.jvm.functions.Function1 valueFunction = (kotlin.jvm.functions.Function1) this.captured;
                // The value is handed to the captured function unchanged, whatever its type.
                valueFunction.invoke(obj);
                return;
            default:
                TranslationSettings translationSettings = (TranslationSettings) this.captured;
                Set selection = (Set) obj;
                // A null selection becomes an empty set, so translationSettings.selection is
                // non-null before onSelectionChanged runs.
                if (selection == null) {
                    Objects.requireNonNull(translationSettings);
                    selection = new HashSet<>();
                }
                translationSettings.selection = selection;
                translationSettings.onSelectionChanged();
                return;
        }
    }

    /**
     * With id 1, the Long result is stored on the captured ad creative; with any other id, the
     * finished item is removed from the captured pending list.
     */
    @Override
    public void onComplete(Object obj) {
        int i = this.id;
        Object obj2 = this.captured;
        switch (i) {
            case 1:
                AdEntries.AdCreative adCreative = (AdEntries.AdCreative) obj2;
                Long result = (Long) obj;
                Objects.requireNonNull(adCreative);
                adCreative.result = result;
                return;
            default:
                List items = (List) obj2;
                AdEntries.AdItem adItem = (AdEntries.AdItem) obj;
                int i2 = AdItemLoader.$r8$clinit;
                // remove uses equals, so only the first matching item leaves the list, and an item
                // that is absent changes nothing.
                items.remove(adItem);
                Objects.toString(adItem);
                return;
        }
    }

    /**
     * Intercepts URLs loaded in the ad WebView. The FINISHED marker URL, matched without regard to
     * case, notifies the listener's delegate, marks the controller finished and is reported as
     * handled; any other URL goes to processUrl, whose answer is returned.
     */
    @Override
    public boolean handleUrl(String url) {
        AdWebViewController controller = (AdWebViewController) this.captured;
        boolean handled;
        if ("operaadx://FINISHED".equalsIgnoreCase(url)) {
            BrowserEngine.EngineListener listener = controller.listener;
            // Without a listener the marker is still consumed and finished is still set.
            if (listener != null) {
                ((AdWebListener) listener).delegate.onFinished();
            }
            handled = true;
            controller.finished = true;
        } else {
            handled = controller.processUrl(url);
        }
        return handled;
    }

    /**
     * With id 26, a key is looked up in the suggested-sites entries; with any other id, the list
     * is indexed into a map by each item's key.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 26:
                SuggestedSitesManager suggestedSitesManager = (SuggestedSitesManager) this.captured;
                String key = (String) obj;
                // The entries are fetched from the supplier on every call, so a change in the
                // source shows up in the next lookup.
                return CollectionUtils.find(suggestedSitesManager.sitesSource.get().entries, key);
            default:
                ItemIndex itemIndex = (ItemIndex) this.captured;
                List items = (List) obj;
                HashMap map = new HashMap<>();
                // With duplicate keys, the last item wins, because each later put replaces the
                // earlier one.
                for (IndexedItem item : (List<IndexedItem>) items) {
                    map.put(item.key, item);
                }
                return map;
        }
    }

    /**
     * Returns a URI only when the TextView's text is non-empty, the native checks accept it and
     * UrlUtils.isSupported accepts the resulting spec; every other path returns null.
     */
    @Override
    public Uri getUri() {
        String text = TextViews.getText((TextView) this.captured);
        if (!TextUtils.isEmpty(text)) {
            String[] values = UrlUtils.VALUES;
            if (N.Mhbidx2d(text) == 3) {
                GURL gurl = N.MxvwDZcS(text);
                if (gurl.b) {
                    String spec = gurl.f();
                    if (UrlUtils.isSupported(spec, false)) {
                        return Uri.parse(spec);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Non-image MIME types are accepted for normal loading. An image type is refused, and the
     * loader's own URL is instead delivered as one og:image:url meta entry, so the image URL
     * itself becomes the result.
     */
    @Override
    public boolean accepts(String mimeType) {
        HTMLSchema tagSoupSchema = SearchEngineLoader.tagSoupSchema;
        SearchEngineLoader searchEngineLoader = (SearchEngineLoader) this.captured;
        Objects.requireNonNull(searchEngineLoader);
        // The prefix test is case-sensitive, so only lowercase image/ types take the image path.
        if (!mimeType.startsWith("image/")) {
            return true;
        }
        // Builds the single-entry open graph tag map of alternating keys and values.
        Object[] entries = new Object[8];
        // With 8 slots, neither capacity check grows the array here; the copy would only run for
        // more than four pairs.
        if (2 > entries.length) {
            entries = Arrays.copyOf(entries, Math.max(entries.length + (entries.length >> 1) + 1, 2));
        }
        entries[0] = "property";
        entries[1] = "og:image:url";
        if (4 > entries.length) {
            entries = Arrays.copyOf(entries, Math.max(entries.length + (entries.length >> 1) + 1, 4));
        }
        String url = searchEngineLoader.url;
        EntryChecks.checkNotNull("content", url);
        entries[2] = "content";
        entries[3] = url;
        // The delivered list holds one map that pairs property with og:image:url and content with
        // the loader URL.
        searchEngineLoader.deliverResult("", Collections.singletonList(ImmutableMap.of((String) entries[0], (String) entries[1], (String) entries[2], (String) entries[3])));
        return false;
    }

    /**
     * Handles an ad-config response: parse it, cache a usable config, answer the callbacks waiting
     * on this provider, then fire any ping URLs the body lists. The captured task supplies the
     * config store, provider key, request URLs and request timestamp.
     */
    @Override
    public void onResponse(String body, String url, RequestMetadata requestMetadata) {
        int i = AdsFetcher.$r8$clinit;
        TouchStartTask touchStartTask = (TouchStartTask) this.captured;
        // The task's general-purpose fields carry the store, key and URLs; these casts must match
        // how the request was set up.
        AdsManager2.ConfigStore configStore = (AdsManager2.ConfigStore) touchStartTask.owner;
        AdsManager2.ProviderKey providerKey = (AdsManager2.ProviderKey) touchStartTask.completionRunnable;
        AdsUrlSource.Urls urls = (AdsUrlSource.Urls) touchStartTask.callback;
        AdResponse adResponse = null;
        // A null body is reported as NO_CONTENT, but processing continues, so pending callbacks
        // are still answered, with null.
        if (body == null) {
            configStore.errorReporter.report(AdFailure.NO_CONTENT);
        } else {
            Objects.requireNonNull(configStore);
        }
        // A null or empty body skips parsing and leaves both adResponse and labelledList null.
        if (!TextUtils.isEmpty(body)) {
            adResponse = AdResponse.parse(body, providerKey.id, requestMetadata, false);
        }
        LabelledList labelledList = null;
        if (!TextUtils.isEmpty(body)) {
            String providerId = providerKey.id;
            try {
                JSONObject json = new JSONObject(body);
                // Ping URLs are kept only when ret is ok, accessID is present and discharge has a
                // non-empty ic array; a missing accessID throws, and that or any parse error is
                // swallowed and leaves labelledList null.
                if ("ok".equals(JsonObjectWrapper.wrap(json.get("ret")))) {
                    JSONObject data = json.getJSONObject("dat");
                    Object accessId = JsonObjectWrapper.wrap(data.get("accessID"));
                    if (accessId != null) {
                        String accessIdText = String.valueOf(accessId);
                        JSONObject dischargeJson = data.optJSONObject("discharge");
                        JsonObjectWrapper jsonObjectWrapper = null;
                        if (dischargeJson != null) {
                            jsonObjectWrapper = new JsonObjectWrapper(dischargeJson);
                        }
                        if (jsonObjectWrapper != null) {
                            String dischargeId = jsonObjectWrapper.getString("id");
                            JsonArrayWrapper jsonArray = jsonObjectWrapper.getJsonArray("ic");
                            if (jsonArray.size() != 0) {
                                ArrayList arrayList = new ArrayList(jsonArray.size());
                                for (int index = 0; index < jsonArray.size(); index++) {
                                    arrayList.add(jsonArray.get(index));
                                }
                                labelledList = new LabelledList(providerId, accessIdText, dischargeId, arrayList);
                            }
                        }
                    } else {
                        throw new JSONException("accessID is null");
                    }
                }
            } catch (JSONException | IllegalArgumentException unused) {
            }
        }
        LazyValue<SharedPreferences> preferences = configStore.preferences;
        AdsManager2 adsManager2 = configStore.owner;
        // The IP address is saved for any parsed response, even one from a provider the settings
        // no longer list.
        if (adResponse != null) {
            adsManager2.getClass();
            preferences.get().edit().putString("ads_config_last_ip_address", adResponse.ipAddress).apply();
        }
        // Only a provider still listed in the settings has its config cached in memory and
        // persisted under a per-provider key prefix.
        if (adResponse != null && adsManager2.getSettings().providers.contains(providerKey.id)) {
            configStore.configCache.put(providerKey, adResponse);
            String secondaryUrl = urls.secondary.toString();
            SharedPreferences sharedPreferences = preferences.get();
            String prefix = AdsManager2.ConfigStore.keyPrefix(providerKey);
            // The stored keys are prefix_data (the raw body), prefix_url (the secondary URL),
            // prefix_timestamp (the save time) and prefix_request_time (the task's timestamp).
            sharedPreferences.edit().putString(prefix + "_data", body).putString(prefix + "_url", secondaryUrl).putLong(Strings.concat(prefix, "_timestamp"), System.currentTimeMillis()).putLong(Strings.concat(prefix, "_request_time"), touchStartTask.timestamp).apply();
        }
        // The callbacks are removed before they run, so each waiting caller is answered once; all
        // of them get null when parsing failed.
        List callbacks = (List) configStore.pendingCallbacks.remove(providerKey);
        if (callbacks != null) {
            for (Callback callback : (List<Callback>) callbacks) {
                callback.onResult(adResponse);
            }
        }
        if (labelledList != null) {
            AdsFetcher adsFetcher = adsManager2.fetcher;
            Objects.requireNonNull(adsFetcher);
            List<String> items = labelledList.items;
            if (!items.isEmpty()) {
                // One handler serves every ping of this list.
                PingResultHandler pingResultHandler = new PingResultHandler(adsFetcher, items, labelledList);
                // Each URL is sent on its own; one that throws IllegalArgumentException is
                // reported to the crash reporter and the rest are still sent.
                for (String pingUrl : items) {
                    try {
                        new UrlPingRequest(adsFetcher.clientProvider.get(), pingUrl, pingResultHandler).send();
                    } catch (IllegalArgumentException unused2) {
                        CrashReporter.report(new AdsFetcher.InvalidUrlException(pingUrl));
                    }
                }
            }
        }
    }

    @Override
    public void fill(int[] grantResults, String[] permissions) {
        // Kind 21 (NotificationPermissionHelper): the system's answer goes to the permission callback;
        // granted only when every requested permission is.
        PermissionHelper.PermissionCallback callback = (PermissionHelper.PermissionCallback) this.captured;
        // An empty result array, which Android delivers when the request is cancelled, counts as
        // denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Forwards the URL converted by BrowserUtils.getRendererUrl, and passes null through without
     * converting it.
     */
    @Override
    public void onResult(String url) {
        ((Ipfs.Callback2) this.captured).onResult(url != null ? BrowserUtils.getRendererUrl(url) : null);
    }

    /**
     * Attaches the new WebView; if the ad is already shown, the impression is tracked at once,
     * otherwise pendingImpression records it for later.
     */
    @Override
    public void onWebViewCreated(WebView webView) {
        AdWebViewHolder adWebViewHolder = (AdWebViewHolder) this.captured;
        int i = AdWebViewHolder.$r8$clinit;
        adWebViewHolder.attach(webView);
        if (adWebViewHolder.shown) {
            adWebViewHolder.track(AdEvent2.IMPRESSION);
        } else {
            adWebViewHolder.pendingImpression = true;
        }
    }

    /**
     * Sends the snapshot's loading flag through both the older onLoadingChanged and
     * onIsLoadingChanged, so a listener that overrides either one receives it.
     */
    @Override
    public void invoke(Object obj) {
        PlaybackSnapshot snapshot = (PlaybackSnapshot) this.captured;
        Player.Listener listener = (Player.Listener) obj;
        listener.onLoadingChanged(snapshot.isLoading);
        listener.onIsLoadingChanged(snapshot.isLoading);
    }

    /**
     * Clears activeDialog only when it is this request, so a newer dialog stays tracked. A
     * dismissal by the user rebuilds the model state with status and suppressed kept and the last
     * flag false; other reasons leave the state as it is.
     */
    @Override
    public void onDialogFinished(AlertDialogRequest request, UiRequestCoordinator.UiRequest.DismissReason reason) {
        VpnProDialogController dialogController = (VpnProDialogController) this.captured;
        if (request == dialogController.activeDialog) {
            dialogController.activeDialog = null;
        }
        if (reason == UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION) {
            VpnProModel model = dialogController.model;
            VpnProModel.State state = model.state.getValue();
            // A missing state falls back to a default-built one before its fields are copied.
            if (state == null) {
                state = new VpnProModel.State();
            }
            model.state.setValue(new VpnProModel.State(state.status, state.suppressed, false));
        }
    }

    /**
     * Both widget callbacks go to the private Checkable handler, so the id switch lives in one
     * place.
     */
    @Override
    public void onCheckedChanged(StatusButtonCheckable checkable) {
        onCheckedChanged((Checkable) checkable);
    }

    /** Kind 20's night mode dim-keyboard row is an OperaSwitch; the other kinds' rows are StatusButtonCheckables. */
    @Override
    public void onCheckedChanged(OperaSwitch checkable) {
        onCheckedChanged((Checkable) checkable);
    }

    private void onCheckedChanged(Checkable checkable) {
        boolean z = true;
        boolean z1 = false;
        switch (this.id) {
            case 20:
                NightModeSettingsFragment nightModeFragment = (NightModeSettingsFragment) this.captured;
                nightModeFragment.getClass();
                // Turning the option on without overlay permission reverts the switch, marks a
                // pending check and queues the permission dialog; nothing is saved on that path.
                if (checkable.isChecked()) {
                    if (!Settings.canDrawOverlays(nightModeFragment.getContext())) {
                        checkable.toggle();
                        nightModeFragment.pendingOverlayCheck = true;
                        BrowserActivity activity = (BrowserActivity) nightModeFragment.getActivity();
                        OverlayPermissionDialog permissionDialog = new OverlayPermissionDialog(nightModeFragment, activity);
                        nightModeFragment.uiDialogs.enqueue(permissionDialog);
                        return;
                    }
                } else {
                    // Turning it off drops any pending overlay check before the setting is saved.
                    nightModeFragment.pendingOverlayCheck = false;
                }
                // Saved as 1 when checked and 0 when not.
                int checked = checkable.isChecked() ? 1 : 0;
                nightModeFragment.settingsManager.setIntSetting(checked, "night_mode_overlay_keyboard");
                return;
            default:
                VpnSettingsFragment vpnSettingsFragment = (VpnSettingsFragment) this.captured;
                vpnSettingsFragment.getClass();
                boolean isChecked = checkable.isChecked();
                VpnController vpnManager = vpnSettingsFragment.vpnManager;
                VpnController.VpnState config = vpnManager.state;
                boolean enabled = config.enabled;
                // Keeps `enabled` while the VPN is allowed; in service mode (VPN Pro active) the
                // second flag is always false, whatever the box shows, as the controller's own
                // updates have it. The server is carried over unchanged.
                boolean newEnabled = !vpnManager.isVpnAllowed() || !enabled ? false : z;
                boolean onlyInIncognito = vpnManager.isVpnActive() ? z1 : isChecked;
                vpnManager.updateState(new VpnController.VpnState(newEnabled, onlyInIncognito, config.server));
                return;
        }
    }

    /**
     * With id 13, the weight of the progress indicator is computed; with any other id, the
     * captured holder's value is returned.
     */
    @Override
    public Object supply(Scope scope) {
        switch (this.id) {
            case 13:
                PageProgressIndicator pageProgressIndicator = (PageProgressIndicator) this.captured;
                int segmentCount = pageProgressIndicator.segmentCount;
                float fraction;
                // No segments gives a fraction of 0, and so a weight of 0, or 1 when the indicator
                // is reversed.
                if (segmentCount == 0) {
                    fraction = 0.0f;
                } else {
                    // The segment in progress counts as done: 2 completed of 4 gives (2 + 1) / 4 =
                    // 0.75, while 4 of 4 gives 5/4, which is clamped to 1.
                    float done = pageProgressIndicator.progress.completedSegments + 1.0f;
                    float total = segmentCount;
                    if (done > total) {
                        fraction = 1.0f;
                    } else {
                        fraction = done / total;
                    }
                }
                // A reversed indicator fills from the other end, so 0.75 becomes 0.25.
                float weight = pageProgressIndicator.reversed ? 1.0f - fraction : fraction;
                return new WeightPair(weight, 1.0f);
            default:
                return ((ValueHolder) this.captured).value;
        }
    }

    @Override
    public void onItemsLoaded(MediaInfoStore.QueueItem[] entries) {
        // Kind 19 (DownloadContextMenu's "play next"): the loaded items go right after the current one.
        MediaSession2 mediaSession2 = (MediaSession2) this.captured;
        int currentIndex = mediaSession2.player.getCurrentMediaItemIndex();
        // With no current item (index -1), the first window of the timeline, in shuffle order when
        // shuffle is on, is used as the anchor.
        int index = currentIndex == -1 ? mediaSession2.player.getCurrentTimeline().getFirstWindowIndex(mediaSession2.player.getShuffleModeEnabled()) : currentIndex;
        mediaSession2.queue.update(index, entries);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((MenuHandler) this.captured).onMenuItemClick(item);
    }

    /**
     * With id 9, the captured Runnable runs and the exception is dropped; any other id passes
     * captured and the exception to handleError.
     */
    @Override
    public void onError(Exception exc) {
        switch (this.id) {
            case 9:
                ((Runnable) this.captured).run();
                return;
            default:
                ((TokenSync.SyncRunnable) null).handleError((TokenSync.SyncRunnable) this.captured, exc);
                return;
        }
    }

    /**
     * With id 17, an item-id request is made on the main thread; any other id passes the captured
     * items to insertItems with 0 as its second argument.
     */
    @Override
    public BasePendingResult run(CastSession mediaChannel) {
        switch (this.id) {
            case 17:
                long[] itemIds = (long[]) this.captured;
                CastLogger castLogger = CastMediaClient.LOG;
                ThreadChecks.checkMainThread("Must be called from the main thread.");
                BasePendingResult result;
                if (!mediaChannel.isConnected()) {
                    // When disconnected, a failed result comes back and nothing is queued.
                    result = CastSession.createFailedResult();
                } else {
                    ItemIdsRequest request = new ItemIdsRequest(mediaChannel, itemIds);
                    CastSession.enqueue(request);
                    // The request is both queued and returned, so the caller can wait on its
                    // result.
                    result = request;
                }
                return result;
            default:
                MediaQueueItem[] queueItems = (MediaQueueItem[]) this.captured;
                CastLogger castLogger2 = CastMediaClient.LOG;
                return mediaChannel.insertItems(queueItems, 0);
        }
    }

    @Override
    public void onResult(boolean value) {
        ((ValueFunction) this.captured).invoke(value);
    }

    /**
     * Accepts a new page selection only while every page is selected and the new ranges run
     * without gaps from page 0, with the last range ending below 100.
     */
    @Override
    public boolean test(Object obj) {
        PageRange[] current = (PageRange[]) this.captured;
        PageRange[] ranges = (PageRange[]) obj;
        int i = SaveAsPdfFragment.STATE_IDLE;
        boolean passes = false;
        // Only applies while every page is selected.
        if (current.length == 1 && current[0].getStart() == 0 && current[0].getEnd() == Integer.MAX_VALUE) {
            boolean contiguous = true;
            int next = 0;
            // For example, [0–4],[5–9] is contiguous and ends at 9, so it passes; [0–4],[6–9]
            // breaks at 6 and fails.
            for (PageRange range : ranges) {
                if (range.getStart() != next) {
                    contiguous = false;
                    break;
                }
                next = range.getEnd() + 1;
            }
            // An empty ranges array counts as contiguous with an end of 0, so it passes.
            if (contiguous && (ranges.length == 0 ? 0 : ranges[ranges.length - 1].getEnd()) < 100) {
                passes = true;
            }
            return passes;
        }
        return passes;
    }
}

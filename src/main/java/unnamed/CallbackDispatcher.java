/*
 * Routes results from many callback sources into the objects that own them: each instance pairs a
 * target with an integer type, both fixed at construction. Each interface method casts target, and
 * usually its argument, to the classes its branch expects, so a mismatched pairing fails with
 * ClassCastException only when the callback runs, not when the dispatcher is built. Several
 * branches create further dispatch objects, such as ForwardingCallback, RuleLoaderTask or
 * RuleFileHandler, that carry the work on, so one callback can start a download, a token request
 * or an icon fetch. Methods that never read type serve only one kind of target.
 */
package unnamed;

import J.N;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.opera.android.account.auth.EditProfileAuthActivity;
import com.opera.android.autofill.AutofillItem;
import com.opera.android.bar.AppbarLayoutBase;
import com.opera.android.bar.LoadingProgressController;
import com.opera.android.bar.OmniBar;
import com.opera.android.billing.SkuResult;
import com.opera.android.billing.TaggedResult;
import com.opera.android.browser.SimpleUrlLoader;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.browser.webauth.Fido2ApiHandler;
import com.opera.android.custom_views.CardPaddingHelper;
import com.opera.android.custom_views.InterceptableFrameLayout;
import com.opera.android.custom_views.OperaIntroView;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.favorites.FavoriteFolderFragment;
import com.opera.android.feed.FeedEnabledWatcher;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.FeedPagerAdapter;
import com.opera.android.flow.SendToMyFlow;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaPlayerActivity;
import com.opera.android.media.MediaSession2;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.SiteListAdapter;
import com.opera.android.settings.StatusButton;
import com.opera.android.settings.vpn.VpnLocationController;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.utilities.DialogHelper;
import com.opera.api.Callback;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.exoplayer2.Player;

// Delivers a callback result to one of several targets, selected by type.
/**
 * Implements many single-method callbacks in one class. Where a method serves several targets,
 * type picks the branch. target is always cast to the type that branch expects.
 */
public final class CallbackDispatcher implements Callback, RuleLoaderTask.Listener, CacheStore2.Transform, ListenerSet.ListenerEvent, WallpaperSeasonPicker.Listener, SimpleAction, DialogHelper.DialogListener, MultiTypeAdapter.ViewHolderFactory, ViewUtils.Callback2, IntProvider, FallbackConfigs.FallbackConfigSnapshot.Listener, LoadingProgressController.ProgressRenderer, InterceptableFrameLayout.TouchInterceptor, ErrorListener, com.airbnb.lottie.value.SimpleLottieValueCallback, ChangeSource.Listener, FeedEnabledWatcher.FeedPagerHost, MediaInfoStore.Observer, PermissionMap.Listener, StatusSource.Listener, RecyclerViewEmptyViewSwitcher.EmptyChecker, VpnLocationController.SelectionListener, ToggleSource.Condition {
    /**
     * Picks the branch in the methods that switch on it; a value with no case falls to that
     * switch's default branch.
     */
    public final int type;
    /**
     * Object the callback acts on; the class it must have depends on both the method called and
     * type.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult2(Object value) {
        switch (type) {
            case 0: {
                // Only the size of the list is kept, not its contents; observers are notified
                // after the count changes so they read the new value.
                com.opera.android.AddressCountModel addressApi = (com.opera.android.AddressCountModel) target;
                List addresses = (List) value;
                addressApi.addressCount = addresses.size();
                addressApi.notifyObservers();
                break;
            }
            case 1: {
                EditProfileAuthActivity activity = (EditProfileAuthActivity) target;
                com.opera.android.touch.SyncManager.Outcome status =
                        (com.opera.android.touch.SyncManager.Outcome) value;
                // loadRequested is true only for SUCCESS. The auth URL is reloaded only while the
                // activity is visible and not destroyed, and a null URL skips the reload.
                activity.signedIn = true;
                activity.loadRequested = (status == com.opera.android.touch.SyncManager.Outcome.SUCCESS);
                if (activity.visible && !activity.destroyed) {
                    Uri url = activity.getAuthUrl();
                    if (url != null) {
                        activity.loadUri(url, false);
                    }
                }
                break;
            }
            case 2:
                ((LoadResultHandler) target).onLoadResult((LoadResult) value);
                break;
            case 3: {
                PasswordController thiz = (PasswordController) target;
                // The store is assigned before the listeners run, so each listener sees the new
                // secondary store.
                thiz.secondaryStore = (PasswordSource) value;
                for (ContentManager.Action listener : thiz.listeners) {
                    listener.perform();
                }
                break;
            }
            case 4: {
                com.opera.android.bar.LoadingProgressController thiz = (com.opera.android.bar.LoadingProgressController) target;
                ScaleFactor info = (ScaleFactor) value;
                // A ScaleFactor equal to the current one is ignored, so a repeated value restarts
                // no animation.
                if (!info.equals(thiz.pageInfoState.getValue())) {
                    // A running animation is cancelled first so that two animators never drive the
                    // progress at once.
                    if (thiz.animator != null) thiz.animator.cancel();

                    // Animates from the current progress value to the new target over 150 ms, for
                    // example from 0.2 to 0.8; pageInfoState is updated only after the animation
                    // has started.
                    thiz.animator = ValueAnimator.ofFloat(
                            thiz.progressState.getValue().floatValue(), info.value);
                    thiz.animator.setDuration(150);
                    thiz.animator.addUpdateListener(new ProgressUpdateListener(thiz, 0));
                    thiz.animator.addListener(new ProgressEndListener(thiz));
                    thiz.animator.start();

                    thiz.pageInfoState.setValue(info);
                }
                break;
            }
            case 5:
                ((com.opera.android.bar.ButtonManager) target).setIcon((Drawable) value);
                break;
            case 6: {
                ChromiumContent.ContentObserver2 thiz = (ChromiumContent.ContentObserver2) target;
                boolean fullscreenRequested = (boolean) value;
                // Only true enters fullscreen; false leaves the container as it is.
                if (fullscreenRequested) {
                    thiz.this$0.getContainer().setFullscreenMode(true);
                }
                break;
            }
            case 7: {
                com.opera.android.feed.ImageItems.ThumbnailItem item =
                        (com.opera.android.feed.ImageItems.ThumbnailItem) target;
                // The bitmap is stored before onBitmapLoaded runs so that the callback can read
                // it.
                item.bitmap = (Bitmap) value;
                item.onBitmapLoaded();
                break;
            }
            case 8: {
                FeedPagerAdapter adapter = (FeedPagerAdapter) target;
                FeedPage page = (FeedPage) value;
                // The page takes the adapter's current config before it refreshes.
                page.pageConfig = adapter.pageConfig;
                page.refresh();
                break;
            }
            case 9: {
                VideoFeedFragment fragment = (VideoFeedFragment) target;
                Boolean fullscreenRequested = (Boolean) value;
                View playerView = fragment.playerView;
                // The screen stays on only while the flag is true; nothing happens when there is
                // no player view.
                if (playerView != null) playerView.setKeepScreenOn(fullscreenRequested);
                break;
            }
            case 10: {
                com.opera.android.flow.FlowModelImpl model = (com.opera.android.flow.FlowModelImpl) target;
                Boolean enabled = (Boolean) value;
                model.dataSource = null;
                // The pending callbacks are copied and the list cleared before delivery, so a
                // callback that queues a new change during delivery adds it for a later round
                // rather than altering the list being iterated.
                List<Callback<Boolean>> changes = new ArrayList<>(model.pendingChanges);
                model.pendingChanges.clear();
                for (Callback<Boolean> callback : changes) {
                    callback.onResult2(enabled);
                }
                break;
            }
            case 11: {
                SendToMyFlow flow = (SendToMyFlow) target;
                Boolean flowEnabled = (Boolean) value;
                SendToMyFlow.onFlowEnabled(flow, flowEnabled);
                break;
            }
            case 12:
                ((AtomicBoolean) target).set(true);
                break;
            case 13: {
                NetworkSetup.ChildCallback childCallback = (NetworkSetup.ChildCallback) target;
                LocaleEntry locale = (LocaleEntry) value;
                // Only a non-empty value list that differs from the stored one is saved and
                // forwarded, so a repeated or empty result is dropped. The new values are stored
                // before the callback runs.
                if (!locale.values.equals(childCallback.extras.get(locale.key)) &&
                        !locale.values.isEmpty()) {
                    childCallback.extras.put(locale.key, locale.values);
                    childCallback.callback.onResult2(locale);
                }
                break;
            }
            case 14: {
                TokenFetcher.FetchCallback fetchCallback = (TokenFetcher.FetchCallback) target;
                String token = (String) value;
                // A cancelled fetch ignores its result entirely.
                if (!fetchCallback.cancelled) {
                    TokenFetcher thiz = fetchCallback.fetcher;
                    // A null token clears pendingToken and reports the missing token. Otherwise
                    // the current time is recorded as the timestamp, and a TokenRequestTask2 for
                    // the token runs on the requester's executor, with its result routed back
                    // through a ForwardingCallback.
                    if (token == null) {
                        thiz.pendingToken = null;
                        TokenFetcher.onTokenMissing(thiz);
                    } else {
                        TokenFetcher.TimestampStore store = thiz.timestampStore;
                        long now = thiz.clock.currentTimeMillis();
                        ((TimestampPreferences) store).setTimestamp(now);
                        ForwardingCallback tokenCallback = new ForwardingCallback(fetchCallback, 7);
                        TokenRequester requester = thiz.requester;
                        TokenRequestTask2 task = new TokenRequestTask2(0, requester, token, tokenCallback);
                        requester.executor.execute(task);
                    }
                }
                break;
            }
            case 15: {
                BillingConnection thiz = (BillingConnection) target;
                boolean billingReady = (boolean) value;
                // true notifies the ready listener; false puts the connection back into state 0.
                if (billingReady) {
                    thiz.readyListener.onReady();
                } else {
                    thiz.setState(0);
                }
                break;
            }
            case 16:
                PromptSheet.onDismissClicked((PromptSheet) target);
                break;
            case 17: {
                ProductListModel itemModel = (ProductListModel) target;
                TaggedResult result = (SkuResult.SkuResultWrapper) value;
                // The pending request is cleared first whatever the outcome. Result code ordinal 0
                // is success and 1 is failure; any other code leaves the state untouched.
                itemModel.pendingRequest = null;
                int ordinal = ((SkuResult.SkuResultCode) result.tag).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        SkuResult.SkuFailure error = (SkuResult.SkuFailure) result.value;
                        itemModel.state.setValue(new ProductListState.Value(new ProductListState.LoadError()));
                        itemModel.onLoaded();
                    }
                } else {
                    ProductListState.Products productList = null;
                    ImmutableList<SkuDetailsHolder> offers =
                            ((SkuResult.SkuSuccess) result.value).skus;
                    // An empty SKU list leaves productList null, which becomes a load error below.
                    if (!offers.isEmpty()) {
                        ImmutableList.Builder<ProductListState.Products.Entry> entries =
                                new ImmutableList.Builder<>();
                        UnmodifiableListIterator<SkuDetailsHolder> iterator = offers.listIterator(0);
                        // maxWeight ends as the largest entry weight, starting from 0. For
                        // example, weights 0.5, 2 and 1 give 2, and all-negative weights give 0.
                        float maxWeight = 0.0F;
                        while (true) {
                            if (!iterator.hasNext()) {
                                productList = new ProductListState.Products(entries.build(), maxWeight);
                                break;
                            }
                            SkuDetailsHolder offer = iterator.next();
                            String productId = offer.details.getProductId();
                            Product product = itemModel.products.get(productId);
                            // A SKU whose product id is not in products stops the scan;
                            // productList stays null and the whole result becomes a load error.
                            if (product == null) {
                                break;
                            }
                            ProductListState.Products.Entry entry =
                                    new ProductListState.Products.Entry(product, offer);
                            entries.add(entry);
                            float weight = entry.weight;
                            if (maxWeight < weight) {
                                maxWeight = weight;
                            }
                        }
                    }
                    if (productList == null) {
                        itemModel.state.setValue(new ProductListState.Value(new ProductListState.LoadError()));
                    } else {
                        itemModel.state.setValue(new ProductListState.Value(productList));
                        itemModel.onLoaded();
                    }
                }
                break;
            }
            case 18: {
                SuggestionListModel thiz = (SuggestionListModel) target;
                List suggestions = (List) value;
                SuggestionListModel.onSuggestionsLoaded(thiz, suggestions);
                break;
            }
            case 19: {
                AutofillListFragment.ItemAdapter thiz = (AutofillListFragment.ItemAdapter) target;
                // The received list becomes the adapter's own and may be shortened below.
                thiz.items = (List) value;
                // Items currently being edited are taken out of the displayed list, and their
                // fresh copies replace the held-out entries (itemsByGuid). The list received must
                // support removal through its iterator.
                if (!thiz.itemsByGuid.isEmpty()) {
                    for (Iterator i = thiz.items.iterator(); i.hasNext(); ) {
                        AutofillItem item = (AutofillItem) i.next();
                        if (thiz.itemsByGuid.containsKey(item.getGuid())) {
                            thiz.itemsByGuid.put(item.getGuid(), item);
                            i.remove();
                        }
                    }
                }
                // The adapter is refreshed whether or not any items were held out.
                thiz.notifyDataSetChanged();
                break;
            }
            case 20: {
                com.opera.android.settings.vpn.VpnSettingsModel model =
                        (com.opera.android.settings.vpn.VpnSettingsModel) target;
                VpnConfig config = (VpnConfig) value;
                // The model applies the new config against the config it holds now.
                model.applyConfig(model.currentConfig, config);
                break;
            }
            case 21:
                ((SheetFragment) target).close();
                break;
            case 22: {
                AuthTokenManager thiz = (AuthTokenManager) target;
                String accountJson = (String) value;
                // A null string, or JSON that fails to parse, gives NONE. A verified phone takes
                // precedence over being signed in, and an account with neither is ANONYMOUS.
                AccountStatus status = AccountStatus.NONE;
                if (accountJson != null) {
                    try {
                        AccountJsonParser.Account accountInfo = AccountJsonParser.parse(accountJson);
                        status = accountInfo.phoneVerified ? AccountStatus.PHONE_VERIFIED :
                                accountInfo.signedIn ? AccountStatus.SIGNED_IN : AccountStatus.ANONYMOUS;
                    } catch (IllegalArgumentException | JSONException ignore) {}
                }
                ListenerList<Callback<AccountStatus>> observers = thiz.listeners;
                ListenerList.ListenerIterator iterator = ListenerLists.iterate(observers, observers);
                // Every registered listener receives the same status.
                while (iterator.hasNext()) {
                    ((Callback) iterator.next()).onResult2(status);
                }
                break;
            }
            case 23: {
                SitesRepository.Merger fragment = (SitesRepository.Merger) target;
                // The new list replaces the old one before the refresh reads it.
                fragment.sites = (List) value;
                fragment.refresh();
                break;
            }
            case 24: {
                com.opera.android.suggested_sites.SuggestedSitesAdapter adapter =
                        (com.opera.android.suggested_sites.SuggestedSitesAdapter) target;
                List sites = (List) value;
                ForwardingCallback filter = new ForwardingCallback(adapter, 15);
                com.opera.android.suggested_sites.SuggestedSitesProvider provider = adapter.provider;
                // The provider's sites are updated and announced before any icon work starts.
                provider.sites = sites;
                provider.notifySitesChanged();
                Map<SiteKey, SiteIcon> icons = provider.siteIcons.getValue();
                // With no known icons, the sites go straight to the filter callback and no fetch
                // is started.
                if (icons != null && !icons.isEmpty()) {
                    Collection<SiteIcon> iconValues = icons.values();
                    SiteListTask task = new SiteListTask(0, filter, sites, icons);
                    com.opera.android.suggested_sites.SuggestedSitesProvider.IconLoader loader = provider.iconLoader;
                    com.opera.android.suggested_sites.IconFetcher.Batch current = loader.currentBatch;
                    if (current != null) {
                        // The same icons are already being fetched; only swap the callback.
                        if (com.google.common.collect.Sets.newHashSet(current.icons)
                                .equals(com.google.common.collect.Sets.newHashSet(iconValues))) {
                            loader.pendingCallback = task;
                            break;
                        }
                        // The icon set differs, so the old callback is detached and the running
                        // batch cancelled before the new one starts.
                        loader.pendingCallback = null;
                        com.opera.android.suggested_sites.IconFetcher.Batch previous = loader.currentBatch;
                        if (previous != null) {
                            previous.cancel();
                        }
                    }
                    // The new task waits as the pending callback while a fresh batch fetches the
                    // current icons.
                    loader.pendingCallback = task;
                    loader.currentBatch = new com.opera.android.suggested_sites.IconFetcher.Batch(
                            loader.context, iconValues, 100L, new LoaderRunnable(loader, 14));
                } else {
                    filter.onResult2(sites);
                }
                break;
            }
            case 25:
                ((ValueLiveData) target).setValue((List) value);
                break;
            case 26: {
                FeedRequestQueue.Loader thiz = (FeedRequestQueue.Loader) target;
                List feedRequests = (List) value;
                // The pending call is cleared on both paths.
                thiz.pendingCall = null;
                // A null list ends the load: the active request's native loader handle, if not
                // zero, is handed to the native call and then zeroed so the call is not repeated.
                // The response fields are then cleared and the load finishes with false.
                if (feedRequests == null) {
                    FeedRequestQueue.ActiveRequest activeRequest = thiz.activeRequest;
                    if (activeRequest != null) {
                        SimpleUrlLoader loader = activeRequest.loader;
                        long nativeLoader = loader.nativeLoader;
                        if (nativeLoader != 0L) {
                            N.Mnq_7cIN(nativeLoader);
                            loader.nativeLoader = 0L;
                        }
                        thiz.activeRequest = null;
                    }
                    thiz.responseData = null;
                    thiz.responseInfo = null;
                    thiz.finish(false);
                } else {
                    // A non-null list, even an empty one, is stored and processed by loadNext.
                    thiz.requests = feedRequests;
                    thiz.loadNext();
                }
                break;
            }
            case 27:
                UpgradePromotion.onSyncStatusResult((UpgradePromotion) target, (Boolean) value);
                break;
            case 28:
                ((ResultBridge.Receiver) target).onResult(value);
                break;
            // Any type without its own case is treated as a TabLayout, which takes the list's
            // default color for its indicator.
            default: {
                TabLayout tabLayout = (TabLayout) target;
                tabLayout.setSelectedTabIndicatorColor(((ColorStateList) value).getDefaultColor());
                break;
            }
        }
    }

    /**
     * Reads a file of little-endian float arrays described by a JSON header, renames the arrays
     * through RuleDictionary.keyMapping, and builds a RuleDictionary from them. With that
     * dictionary it then loads or downloads a rule file for each RuleSet.RuleEntry in the target
     * list. A failure to read, parse, rename or build leaves the dictionary null, and then no
     * entry is processed at all.
     */
    @Override
    public final void onFileLoaded(File file) {
        List rules = (List) this.target;
        HashMap keyMapping = RuleDictionary.keyMapping;
        HashMap arrays = null;
        // When Logger3.isDisabled is true for RuleDirectory the file is not read, arrays stays
        // null and no rule is processed.
        if (!Logger3.isDisabled(RuleDirectory.class)) {
            try {
                InputStream fileInputStream = new FileInputStream(file);
                // The buffer is sized from available() and filled by readFully, which throws if
                // the stream ends early; the catch below then discards all arrays.
                int available = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // With fewer than 4 bytes, or a header longer than the file, arrays stays null
                // and no rules are loaded.
                if (available >= 4) {
                    // The file starts with the little-endian length of a JSON header that maps names to shapes
                    ByteBuffer lengthPrefix = ByteBuffer.wrap(bytes, 0, 4);
                    lengthPrefix.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = lengthPrefix.getInt();
                    // offset is the first byte after the header, for example 24 for a 20-byte
                    // header; the float data starts there.
                    int offset = 4 + headerLength;
                    if (available >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, headerLength, TextCharsets.DEFAULT));
                        JSONArray names = shapes.names();
                        int length = names.length();
                        // The names are sorted because the arrays are read one after another in
                        // sorted name order; with keys b and a, the data for a comes first.
                        String[] sortedNames = new String[length];
                        for (int index = 0; index < length; index++) {
                            sortedNames[index] = names.getString(index);
                        }
                        if (length > 1) {
                            Arrays.sort(sortedNames);
                        }
                        HashMap parsed = new HashMap();
                        int nameIndex = 0;
                        // elementCount starts at 1 and is reset after each array, so an empty
                        // shape [] stands for a single float.
                        int elementCount = 1;
                        loop1: while (true) {
                            if (nameIndex >= length) {
                                arrays = parsed;
                                break;
                            }
                            String name = sortedNames[nameIndex];
                            nameIndex++;
                            if (name != null) {
                                JSONArray shape = shapes.getJSONArray(name);
                                int rank = shape.length();
                                int[] dimensions = new int[rank];
                                int dimension = 0;
                                // elementCount becomes the product of the shape's dimensions. Shape [2,3]
                                // gives 6 floats, or 24 bytes.
                                for (int lastDimension = rank - 1; dimension <= lastDimension; lastDimension = lastDimension) {
                                    dimensions[dimension] = shape.getInt(dimension);
                                    elementCount = dimensions[dimension] * elementCount;
                                    dimension++;
                                }
                                // end is the end offset of this array. If any array runs past the
                                // file end, the loop exits with arrays still null, so every array
                                // is dropped.
                                int end = offset + (elementCount * 4);
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, end - offset);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ArrayProduct arrayProduct = new ArrayProduct(dimensions);
                                // get throws if ArrayProduct.data holds fewer than elementCount
                                // floats, and the catch then turns that into no arrays at all.
                                buffer.asFloatBuffer().get(arrayProduct.data, 0, elementCount);
                                parsed.put(name, arrayProduct);
                                // Each array begins where the previous one ended; bytes after the
                                // last array are ignored.
                                offset = end;
                                elementCount = 1;
                            }
                        }
                    }
                }
            } catch (Exception unused) {
                arrays = null;
            } catch (Throwable e) {
                // Errors that are not Exceptions go to Logger3.report. arrays is still null at
                // this point, so nothing is loaded.
                Logger3.report(RuleDirectory.class, e);
            }
        }
        if (arrays != null) {
            HashMap renamed = new HashMap();
            Map mapping;
            if (!Logger3.isDisabled(RuleDictionary.class)) {
                try {
                    mapping = RuleDictionary.keyMapping;
                } catch (Throwable e) {
                    Logger3.report(RuleDictionary.class, e);
                    mapping = null;
                }
            } else {
                mapping = null;
            }
            for (Map.Entry entry : (Set<Map.Entry>) arrays.entrySet()) {
                String key = (String) entry.getKey();
                // Keys found in the mapping are renamed and all other keys are kept as they are. A
                // key that maps to null discards the whole renamed map, so no dictionary is built.
                if (mapping != null && mapping.containsKey(entry.getKey())) {
                    key = (String) mapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
            arrays = renamed;
        } else {
            arrays = null;
        }
        RuleDictionary ruleDictionary = null;
        if (arrays != null) {
            try {
                // A failing constructor is swallowed and leaves the dictionary null, so no rule
                // file is loaded.
                ruleDictionary = new RuleDictionary(arrays);
            } catch (Exception unused2) {
            }
        }
        if (ruleDictionary != null) {
            // Every entry shares the one dictionary but gets its own handler and file.
            Iterator it = rules.iterator();
            while (it.hasNext()) {
                RuleSet.RuleEntry ruleEntry = (RuleSet.RuleEntry) it.next();
                String fileName = AppendHelper.build(new StringBuilder().append(ruleEntry.name).append('_'), ruleEntry.version, "_rule");
                RuleFileHandler ruleFileHandler = new RuleFileHandler(ruleEntry, ruleDictionary);
                File ruleFile = new File(RuleDirectory.getDirectory(), fileName);
                String url = ruleEntry.url;
                // An entry with no URL, or whose file already exists, is handled straight away.
                // Otherwise the file is downloaded to ruleFile first, and the handler runs after
                // that.
                if (url == null || ruleFile.exists()) {
                    ruleFileHandler.onFileLoaded(ruleFile);
                } else {
                    new RuleLoaderTask(url, ruleFile, ruleFileHandler).execute(new String[0]);
                }
            }
        }
    }

    /**
     * Sets the value to TRUE only on the map entry whose key is the very same endpoint object,
     * compared by reference; other entries are left as they are.
     */
    @Override
    public final void accept(Object obj) {
        AdConfig.Endpoint endpoint = (AdConfig.Endpoint) this.target;
        Map.Entry entry = (Map.Entry) obj;
        int i = AdConfig.maxRetries;
        if (endpoint == entry.getKey()) {
            entry.setValue(Boolean.TRUE);
        }
    }

    /**
     * Groups the cursor's remaining rows into the target map, keyed by the long in column 0, with
     * each key holding a set of entries built from columns 1 and 2. A set is created the first
     * time an id is seen. The return value is null; the result is the change made to the map.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        com.google.android.datatransport.Encoding encoding = CacheStore2.ENCODING;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new CacheStore2.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    /**
     * Brings the page back to its top, then reloads it: state 2 if its list is visible in the hierarchy and 1 otherwise.
     */
    @Override
    public final void onReady() {
        FeedPage feedPage = (FeedPage) this.target;
        feedPage.onScrolledTo();
        feedPage.reload(ViewUtils.isVisibleInHierarchy(feedPage.recyclerView) ? 2 : 1, true);
    }

    /**
     * Type 8 builds a password list row; every other type builds a social media row. If inflation
     * returns null, a NullPointerException is thrown.
     */
    @Override
    public final RecyclerView.ViewHolder create(ViewGroup viewGroup) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 8:
                SwipeDeleteAdapter swipeDeleteAdapter = (SwipeDeleteAdapter) obj;
                View itemView = ViewInflater.inflate(viewGroup, R.layout.item_password_list, viewGroup, false);
                if (itemView != null) {
                    RootViewProvider rootViewProvider = new RootViewProvider(0, (StatusButton) itemView);
                    return swipeDeleteAdapter.new SwipeViewHolder(rootViewProvider);
                }
                throw new NullPointerException("rootfusrodah");
            default:
                StatusAdapter statusAdapter = (StatusAdapter) obj;
                View itemView2 = ViewInflater.inflate(viewGroup, R.layout.item_social_media, viewGroup, false);
                if (itemView2 != null) {
                    StatusButtonBinding statusButtonBinding = new StatusButtonBinding((StatusButton) itemView2, 1);
                    return statusAdapter.new StatusButtonHolder(statusButtonBinding);
                }
                throw new NullPointerException("rootfusrodah");
        }
    }

    /**
     * Toggles sheetToggle on each ACTION_DOWN, but returns false in every case, so the touch is
     * never intercepted and still reaches the children.
     */
    @Override
    public final boolean shouldIntercept(MotionEvent motionEvent) {
        SaveAsPdfFragment.BottomSheetPreviewView bottomSheetPreviewView = (SaveAsPdfFragment.BottomSheetPreviewView) this.target;
        bottomSheetPreviewView.getClass();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            bottomSheetPreviewView.sheetToggle.toggle();
            return false;
        }
        return false;
    }

    /**
     * Any exception marks the request as failed; the exception itself is not passed on.
     */
    @Override
    public final void onError(Exception exc) {
        Fido2ApiHandler.onRequestFailed((Fido2ApiHandler.Request) this.target);
    }

    @Override
    public final int getAsInt() {
        return ((AppbarLayoutBase) this.target).getStartActionsWidth() + 0;
    }

    @Override
    public final boolean getAsBoolean() {
        return ((SuggestionsController) this.target).textWatcher.isQueryPending;
    }

    /**
     * Type 2 passes the snapshot's playback parameters to the listener. Other types only check
     * that the listener is non-null, since getClass throws NullPointerException on null.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 2:
                PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) this.target;
                Player.Listener listener = (Player.Listener) obj;
                listener.onPlaybackParametersChanged(playbackSnapshot.playbackParameters);
                return;
            default:
                ((Player.Listener) obj).getClass();
                return;
        }
    }

    /**
     * Reports the list as empty exactly when every site is selected.
     */
    @Override
    public final boolean isEmpty() {
        return ((SiteListAdapter) this.target).isAllSelected();
    }

    @Override
    public final void run() {
        MediaSession2 mediaSession2 = (MediaSession2) this.target;
        mediaSession2.update();
    }

    /**
     * Type 13 grows the payment sheet from its current height to its parent's height over 225 ms.
     */
    @Override
    public final void perform() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 9:
                ((OmniBar) obj).initAfterLayout();
                return;
            case 13:
                PaymentSheet paymentSheet = (PaymentSheet) obj;
                int i2 = PaymentSheet.DEFAULT_STATE;
                // The start height is read at call time, and the parent must be a View, or the
                // cast fails.
                paymentSheet.animator = ValueAnimator.ofInt(paymentSheet.getHeight(), ((View) paymentSheet.getParent()).getHeight());
                paymentSheet.animator.setDuration(225L);
                paymentSheet.animator.setInterpolator(new SheetInterpolator());
                paymentSheet.animator.addUpdateListener(new AnimatorUpdateDispatcher(paymentSheet, 1));
                paymentSheet.animator.addListener(new SheetAnimatorListener(paymentSheet));
                paymentSheet.animator.start();
                return;
            case 18:
                FavoriteFolderFragment favoriteFolderFragment = (FavoriteFolderFragment) obj;
                favoriteFolderFragment.updateOverscroll();
                return;
            default:
                MediaPlayerActivity mediaPlayerActivity = (MediaPlayerActivity) obj;
                mediaPlayerActivity.updatePipAspectRatio();
                return;
        }
    }

    /**
     * Type 17 returns the same scalePair every time, changed in place: x is the current scale and
     * y is always 1.
     */
    @Override
    public final Object getValue(com.airbnb.lottie.value.LottieFrameInfo frameInfo) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 17:
                OperaIntroView operaIntroView = (OperaIntroView) obj;
                float scale = operaIntroView.getScale();
                com.airbnb.lottie.value.ScaleXY scalePair = operaIntroView.scalePair;
                scalePair.set(scale, 1.0f);
                return scalePair;
            default:
                return ((BigSwitchButton) obj).offThumbPosition;
        }
    }
}

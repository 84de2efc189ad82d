package unnamed;

import J.N;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.opera.android.account.auth.EditProfileAuthActivity;
import com.opera.android.autofill.AutofillItem;
import com.opera.android.browser.SimpleUrlLoader;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.FeedPagerAdapter;
import com.opera.android.flow.SendToMyFlow;
import com.opera.android.sync.UpgradePromotion;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

// Delivers a callback result to one of several targets, selected by type.
public final class CallbackDispatcher implements Callback {
    /**
     * Selects which branch of onResult2 runs. Targets and values of a type other than the one that
     * branch expects throw ClassCastException.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each branch casts target and value to the types for its type code. Any code other than 0 to
     * 28 falls through to the TabLayout branch.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onResult2(Object value) {
        switch (type) {
            case 0: {
                com.opera.android.AddressCountModel addressApi = (com.opera.android.AddressCountModel) target;
                List addresses = (List) value;
                addressApi.addressCount = addresses.size();
                addressApi.notifyObservers();
                break;
            }
            case 1: {
                EditProfileAuthActivity thiz0 = (EditProfileAuthActivity) target;
                com.opera.android.touch.TouchConnection.Status status =
                        (com.opera.android.touch.TouchConnection.Status) value;
                // Marked signed in whatever the status is. Only SUCCESS sets loadRequested.
                thiz0.signedIn = true;
                thiz0.loadRequested = (status == com.opera.android.touch.TouchConnection.Status.SUCCESS);
                // The auth URL is loaded only while the activity is visible and not destroyed.
                // Otherwise the result is recorded but nothing loads.
                if (thiz0.visible && !thiz0.destroyed) {
                    Uri url = thiz0.getAuthUrl();
                    if (url != null) {
                        thiz0.loadUri(url, false);
                    }
                }
                break;
            }
            case 2:
                ((LoadResultHandler) target).onLoadResult((LoadResult) value);
                break;
            case 3: {
                StoreProvider thiz = (StoreProvider) target;
                thiz.secondaryStore = (Store) value;
                for (StoreSource.Listener listener : thiz.listeners) {
                    listener.onStoreChanged();
                }
                break;
            }
            case 4: {
                com.opera.android.bar.PageInfoAnimator thiz = (com.opera.android.bar.PageInfoAnimator) target;
                PageInfo info = (PageInfo) value;
                // An equal PageInfo is ignored, so repeated identical results do not restart the
                // animation.
                if (!info.equals(thiz.pageInfoState.getValue())) {
                    // A running animation is cancelled first so that two animators never drive
                    // progress at the same time.
                    if (thiz.animator != null) thiz.animator.cancel();

                    // Animates from the progress currently shown rather than the previous target,
                    // so an interrupted animation continues without a jump.
                    thiz.animator = ValueAnimator.ofFloat(
                            thiz.progressState.getValue().floatValue(), info.progress);
                    thiz.animator.setDuration(150);
                    thiz.animator.addUpdateListener(new ProgressUpdateListener(thiz, 0));
                    thiz.animator.addListener(new ProgressEndListener(thiz));
                    thiz.animator.start();

                    // The new state is published only after the animator has started.
                    thiz.pageInfoState.setValue(info);
                }
                break;
            }
            case 5:
                ((com.opera.android.bar.BarIconView) target).setIcon((Drawable) value);
                break;
            case 6: {
                ChromiumContent.FullscreenCallback thiz = (ChromiumContent.FullscreenCallback) target;
                boolean fullscreenRequested = (boolean) value;
                // Only a true result is acted on here. A false result leaves fullscreen mode
                // unchanged.
                if (fullscreenRequested) {
                    thiz.this$0.getContainer().setFullscreenMode(true);
                }
                break;
            }
            case 7: {
                com.opera.android.feed.ImageItems.ThumbnailItem item =
                        (com.opera.android.feed.ImageItems.ThumbnailItem) target;
                item.bitmap = (Bitmap) value;
                item.onBitmapLoaded();
                break;
            }
            case 8: {
                FeedPagerAdapter adapter = (FeedPagerAdapter) target;
                FeedPage page = (FeedPage) value;
                page.pageConfig = adapter.pageConfig;
                page.refresh();
                break;
            }
            case 9: {
                VideoPlayerFragment fragment = (VideoPlayerFragment) target;
                Boolean fullscreenRequested = (Boolean) value;
                View playerView = fragment.playerView;
                if (playerView != null) playerView.setKeepScreenOn(fullscreenRequested);
                break;
            }
            case 10: {
                com.opera.android.flow.FlowStateModel model = (com.opera.android.flow.FlowStateModel) target;
                Boolean enabled = (Boolean) value;
                // Pending callbacks are copied and the list is cleared before delivery. Callbacks
                // that queue new changes while running are kept for a later result, and the list
                // is never changed while it is being iterated.
                model.dataSource = null;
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
                // Empty values are never stored or forwarded. Values equal to the stored entry for
                // the key are dropped, so the callback fires only on a real change.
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
                // Results for a cancelled fetch are dropped entirely.
                if (!fetchCallback.cancelled) {
                    TokenFetcher thiz = fetchCallback.fetcher;
                    // A null token clears the pending token and reports it as missing instead of
                    // starting a request.
                    if (token == null) {
                        thiz.pendingToken = null;
                        TokenFetcher.onTokenMissing(thiz);
                    } else {
                        TokenFetcher.TimestampStore store = thiz.timestampStore;
                        // The fetch time is recorded before the token request is queued on the
                        // requester's executor.
                        long now = ((WallClock) thiz.clock).currentTimeMillis();
                        ((TimestampPreferences) store).setTimestamp(now);
                        ForwardingCallback tokenCallback = new ForwardingCallback(fetchCallback, 7);
                        TokenRequester requester = (TokenRequester) thiz.requester;
                        TokenRequestTask task = new TokenRequestTask(0, requester, token, tokenCallback);
                        requester.executor.execute(task);
                    }
                }
                break;
            }
            case 15: {
                BillingConnection thiz = (BillingConnection) target;
                boolean billingReady = (boolean) value;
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
                StatusResult result = (com.opera.android.billing.BillingResult.Response) value;
                // The pending request is cleared before the result is examined, for every status.
                itemModel.pendingRequest = null;
                int ordinal = ((com.opera.android.billing.BillingResult.Status) result.status).ordinal();
                // Ordinal 0 is handled as success and 1 as failure. Any other ordinal leaves the
                // state and onLoaded untouched.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        com.opera.android.billing.BillingResult.Failure error =
                                (com.opera.android.billing.BillingResult.Failure) result.value;
                        itemModel.state.setValue(new ProductListState.Value(new ProductListState.LoadError()));
                        itemModel.onLoaded();
                    }
                } else {
                    ProductListState.Products productList = null;
                    ImmutableList<SkuOffer> offers =
                            ((com.opera.android.billing.BillingResult.Success) result.value).offers;
                    // An empty offer list leaves productList null, so it ends up as LoadError.
                    if (!offers.isEmpty()) {
                        ImmutableList.Builder<ProductListState.Products.Entry> entries =
                                new ImmutableList.Builder<>();
                        UnmodifiableListIterator<SkuOffer> iterator = offers.listIterator(0);
                        // Starts at 0, so the stored maximum is never below 0. For example,
                        // weights 2.5 and 4 give 4.
                        float maxWeight = 0.0F;
                        while (true) {
                            if (!iterator.hasNext()) {
                                productList = new ProductListState.Products(entries.build(), maxWeight);
                                break;
                            }
                            SkuOffer offer = iterator.next();
                            String productId = offer.details.getProductId();
                            Product product = itemModel.products.get(productId);
                            // One offer whose product id is unknown abandons the whole list.
                            // productList stays null, and the result becomes LoadError.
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
                thiz.items = (List) value;
                // Items currently being edited are taken out of the displayed list, and their
                // fresh copies replace the entries in editedItems. The list received must support
                // removal through its iterator.
                if (!thiz.editedItems.isEmpty()) {
                    for (Iterator i = thiz.items.iterator(); i.hasNext(); ) {
                        AutofillItem item = (AutofillItem) i.next();
                        if (thiz.editedItems.containsKey(item.getGuid())) {
                            thiz.editedItems.put(item.getGuid(), item);
                            i.remove();
                        }
                    }
                }
                thiz.notifyDataSetChanged();
                break;
            }
            case 20: {
                com.opera.android.settings.vpn.VpnSettingsModel model =
                        (com.opera.android.settings.vpn.VpnSettingsModel) target;
                VpnConfig config = (VpnConfig) value;
                model.applyConfig(model.currentConfig, config);
                break;
            }
            case 21:
                ((SheetFragment) target).close();
                break;
            case 22: {
                AccountStatusProvider thiz = (AccountStatusProvider) target;
                String accountJson = (String) value;
                // A null or unparseable account JSON gives NONE. Observers are notified in every
                // case.
                AccountStatus status = AccountStatus.NONE;
                if (accountJson != null) {
                    try {
                        AccountInfo accountInfo = AccountJsonParser.parse(accountJson);
                        // Phone verification takes precedence over signed in, which takes
                        // precedence over anonymous.
                        status = accountInfo.phoneVerified ? AccountStatus.PHONE_VERIFIED :
                                accountInfo.signedIn ? AccountStatus.SIGNED_IN : AccountStatus.ANONYMOUS;
                    } catch (IllegalArgumentException | JSONException ignore) {}
                }
                ListenerList<Callback<AccountStatus>> observers = thiz.observers;
                ListenerList.ListenerIterator iterator = ListenerLists.iterate(observers, observers);
                while (iterator.hasNext()) {
                    ((Callback) iterator.next()).onResult2(status);
                }
                break;
            }
            case 23: {
                SiteListFragment.SiteAdapter fragment = (SiteListFragment.SiteAdapter) target;
                fragment.sites = (List) value;
                fragment.refresh();
                break;
            }
            case 24: {
                com.opera.android.suggested_sites.SuggestedSitesAdapter adapter =
                        (com.opera.android.suggested_sites.SuggestedSitesAdapter) target;
                List sites = (List) value;
                // The filtered sites are delivered through this callback, either directly or after
                // the icons load.
                ForwardingCallback filter = new ForwardingCallback(adapter, 15);
                com.opera.android.suggested_sites.SuggestedSitesProvider provider = adapter.provider;
                provider.sites = sites;
                provider.notifySitesChanged();
                Map<SiteKey, SiteIcon> icons = provider.siteIcons.getValue();
                // With no known icons, the sites are delivered at once without an icon fetch.
                if (icons != null && !icons.isEmpty()) {
                    Collection<SiteIcon> iconValues = icons.values();
                    SiteListTask task = new SiteListTask(0, filter, sites, icons);
                    com.opera.android.suggested_sites.SuggestedSitesProvider.IconLoader loader = provider.iconLoader;
                    com.opera.android.suggested_sites.IconFetcher.Batch current = loader.currentBatch;
                    if (current != null) {
                        // The same icons are already being fetched; only swap the callback.
                        if (com.google.common.collect.Sets.e(current.icons)
                                .equals(com.google.common.collect.Sets.e(iconValues))) {
                            loader.pendingCallback = task;
                            break;
                        }
                        // A different icon set cancels the batch already in flight before a new
                        // one is started.
                        loader.pendingCallback = null;
                        com.opera.android.suggested_sites.IconFetcher.Batch previous = loader.currentBatch;
                        if (previous != null) {
                            previous.cancel();
                        }
                    }
                    loader.pendingCallback = task;
                    loader.currentBatch = new com.opera.android.suggested_sites.IconFetcher.Batch(
                            loader.context, iconValues, 100L, new LoaderRunnable(loader, 14));
                } else {
                    filter.onResult2(sites);
                }
                break;
            }
            case 25:
                ((LiveValue) target).setValue((List) value);
                break;
            case 26: {
                FeedRequestQueue.Loader thiz = (FeedRequestQueue.Loader) target;
                List feedRequests = (List) value;
                thiz.pendingCall = null;
                // A null list is treated as failure. Any active request is torn down, response
                // data is cleared, and the queue finishes with false.
                if (feedRequests == null) {
                    FeedRequestQueue.ActiveRequest activeRequest = thiz.activeRequest;
                    if (activeRequest != null) {
                        SimpleUrlLoader loader = activeRequest.loader;
                        long nativeLoader = loader.nativeLoader;
                        if (nativeLoader != 0L) {
                            N.Mnq_7cIN(nativeLoader);
                            // The handle is zeroed so the native call is never made twice on the
                            // same loader.
                            loader.nativeLoader = 0L;
                        }
                        thiz.activeRequest = null;
                    }
                    thiz.responseData = null;
                    thiz.responseInfo = null;
                    thiz.finish(false);
                } else {
                    // A non-null list replaces the queued requests, and loading continues with the
                    // next one.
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
            default: {
                TabLayout tabLayout = (TabLayout) target;
                tabLayout.n = ((ColorStateList) value).getDefaultColor();
                tabLayout.o(false);
                break;
            }
        }
    }
}

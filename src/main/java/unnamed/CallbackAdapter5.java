/*
 * Routes many unrelated callback interfaces through one class: each instance pairs a target object
 * with an int kind fixed at construction. accept and onMarginChanged switch on kind to decide what
 * type target is cast to and which UI or state update runs. Every other method ignores kind and
 * casts target to the one type it serves. The caller must pair kind and target correctly, because
 * a mismatch only shows up as a ClassCastException when the callback fires.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.bubbleview.BubbleParams;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.OperaRadioGroup;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.SideMarginContainer;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.downloads.DownloadsAdapter;
import com.opera.android.downloads.DownloadsClickHandler;
import com.opera.android.downloads.DownloadsFragment;
import com.opera.android.downloads.SortMenu;
import com.opera.android.ethereum.Ipfs;
import com.opera.android.favorites.SpeedDialDataFetcher;
import com.opera.android.feed.FeedStartPage;
import com.opera.android.feed.NewsVisibilityController;
import com.opera.android.media.MediaPlayerActivity;
import com.opera.android.media.MediaPlayerFullscreenFragment;
import com.opera.android.premium.ui.SubscriptionInfoPage;
import com.opera.android.privacy_monitor.PrivacyMonitorViewModel;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.startpage.layout.page_layout.PageLayoutController;
import com.opera.android.suggested_sites.SuggestedSitesFilter;
import com.opera.android.touch.TouchSession;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.wallpaper.WallpaperGalleryController;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.reflect.KProperty;

/**
 * Because the class implements every interface, one constructor call can produce any of these
 * callbacks; which methods make sense depends on the runtime type of target.
 */
public final class CallbackAdapter5 implements Consumer3, androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener, com.google.android.play.core.tasks.OnCompleteListener, BrowserEngine.EngineObserver, SpeedDialDataFetcher.IconCallback, BubbleParams.ParamsProvider, SortMenu.SortListener, Ipfs.Callback2, Filter2, AspectRatioFrameLayout.AspectRatioListener, AlertDialogRequest.OnFinishedListener, MenuController.SelectListener, ResultListener8, SideMarginContainer.MarginChangeListener, AlertDialogRequest.ButtonListener, ItemCallback, SuggestedSitesFilter.Host, IntentLauncher.Starter, SuspendResolver {
    /**
     * Picks the branch in accept (0 to 9, with any other value falling to the wallpaper case) and
     * in onMarginChanged (13, with any other value going to the scroll view fader).
     */
    public final int kind;
    /**
     * The object each callback acts on. It is cast on every call, so its runtime type must match
     * what the chosen method and kind expect.
     */
    public final Object target;

    public CallbackAdapter5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Each kind expects its own value type, for example an Integer offset for kind 1 or a
        // SiteSettingsState for kind 4, and the value is cast without a check.
        switch (this.kind) {
            case 0:
                PendingRequest2 pendingRequest = (PendingRequest2) this.target;
                EngineEvent engineEvent = (EngineEvent) value;
                // Any engine event cancels the pending request through the engine's request
                // registry, using the id stored on the request.
                pendingRequest.engine.getRequests().cancel(pendingRequest.requestId);
                return;
            case 1:
                FeedStartPage.ScrollListener scrollListener = (FeedStartPage.ScrollListener) this.target;
                int intValue = ((Integer) value).intValue();
                // The threshold is the floating app bar dimension plus the incoming offset; for
                // example, 48 px plus 100 gives 148. updateScrollState reruns only when that sum
                // changes, so repeated equal offsets do nothing.
                int dimensionPixelSize = scrollListener.owner.scrollView.getResources().getDimensionPixelSize(R.dimen.appbar_floating_threshold) + intValue;
                if (dimensionPixelSize != scrollListener.bottomThreshold) {
                    scrollListener.bottomThreshold = dimensionPixelSize;
                    scrollListener.updateScrollState();
                    return;
                }
                return;
            case 2:
                SubscriptionInfoPage page = (SubscriptionInfoPage) this.target;
                ImmutableList productDetailsResult = (ImmutableList) value;
                // A new product details list only makes the page rebuild its own state through
                // refreshState.
                page.refreshState();
                return;
            case 3:
                PrivacyMonitorViewModel viewModel = (PrivacyMonitorViewModel) this.target;
                Boolean isOnline = (Boolean) value;
                // Each change in online state makes the view model re-read the ad block state.
                viewModel.refreshAdBlock();
                return;
            case 4:
                SiteSettingsFragment siteSettingsFragment = (SiteSettingsFragment) this.target;
                SiteSettingsState siteSettingsState = (SiteSettingsState) value;
                // 0 and 8 are View.VISIBLE and View.GONE. The wallet's two entries always show or
                // hide together.
                siteSettingsFragment.binding.siteSettingsWeb3.setVisibility(siteSettingsState.walletAvailable ? View.VISIBLE : View.GONE);
                siteSettingsFragment.binding.siteSettingsWeb3Network.setVisibility(siteSettingsState.walletAvailable ? View.VISIBLE : View.GONE);
                siteSettingsFragment.binding.siteSettingsTranslateWebPages.setVisibility(siteSettingsState.translateAvailable ? View.VISIBLE : View.GONE);
                return;
            case 5:
                SecureDnsSettingsFragment secureDnsSettingsFragment = (SecureDnsSettingsFragment) this.target;
                SecureDnsState secureDnsState = (SecureDnsState) value;
                SparseArray<SettingsManager.DnsMode> sparseArray = SecureDnsSettingsFragment.providerIdMap;
                // A null state leaves every view as it was.
                if (secureDnsState == null) {
                    secureDnsSettingsFragment.getClass();
                    return;
                }
                // The switch, its subtitle and the provider group follow the enabled flag, so the
                // provider list is only visible while secure DNS is on.
                secureDnsSettingsFragment.updateVpnWarning(secureDnsState);
                secureDnsSettingsFragment.viewBinding.useSecureDns.setChecked(secureDnsState.enabled);
                OperaSwitch operaSwitch = secureDnsSettingsFragment.viewBinding.useSecureDns;
                operaSwitch.setStatusText(secureDnsSettingsFragment.getString(R.string.use_secure_dns_subtitle));
                secureDnsSettingsFragment.viewBinding.dnsProviderGroup.setVisibility(secureDnsState.enabled ? View.VISIBLE : View.GONE);
                OperaRadioGroup operaRadioGroup = secureDnsSettingsFragment.viewBinding.dnsProviderGroup;
                int previousCheckedId = operaRadioGroup.checkedId;
                SparseArray<SettingsManager.DnsMode> sparseArray2 = SecureDnsSettingsFragment.providerIdMap;
                SettingsManager.DnsMode mode = secureDnsState.mode;
                // The radio button id comes from a reverse lookup: the index of the mode among
                // providerIdMap's values gives the key at that index.
                int keyAt = sparseArray2.keyAt(sparseArray2.indexOfValue(mode));
                // Detach the listener so the programmatic check does not notify it
                OperaRadioGroup.OnCheckedChangeListener listener = operaRadioGroup.listener;
                operaRadioGroup.listener = null;
                // Checked views are only touched when the wanted id differs from the current one.
                // With checkedId 5 and keyAt 7, view 5 is unchecked, view 7 is checked and 7 is
                // recorded; with 7 and 7 nothing changes.
                if (keyAt == -1 || keyAt != operaRadioGroup.checkedId) {
                    int currentId = operaRadioGroup.checkedId;
                    if (currentId != -1) {
                        operaRadioGroup.setCheckedStateForView(currentId, false);
                    }
                    if (keyAt != -1) {
                        operaRadioGroup.setCheckedStateForView(keyAt, true);
                    }
                    operaRadioGroup.setCheckedId(keyAt);
                }
                // Restoring the saved listener means user taps after this update still reach it.
                operaRadioGroup.listener = listener;
                // If nothing was checked before this update, the drawables jump straight to their
                // final state, so the first check is not animated.
                if (previousCheckedId == -1) {
                    secureDnsSettingsFragment.viewBinding.dnsProviderGroup.jumpDrawablesToCurrentState();
                }
                // The custom server field is shown only when the mode is CUSTOM.
                secureDnsSettingsFragment.viewBinding.dnsProviderCustomInputLayout.setVisibility(mode != SettingsManager.DnsMode.CUSTOM ? View.GONE : View.VISIBLE);
                Editable text = secureDnsSettingsFragment.viewBinding.dnsProviderCustomEditText.getText();
                String str = secureDnsState.customServer;
                // The text is replaced only when it differs, so a state that echoes what the user
                // already typed does not reset the field. The change handler is then called by
                // hand with the new text.
                if (!TextUtils.equals(str, text)) {
                    secureDnsSettingsFragment.viewBinding.dnsProviderCustomEditText.setText(str);
                    secureDnsSettingsFragment.onCustomServerTextChanged(str);
                }
                LayoutTransition layoutTransition = secureDnsSettingsFragment.viewBinding.root.getLayoutTransition();
                // Types 2 and 3 are LayoutTransition.APPEARING and DISAPPEARING. They are enabled
                // on both the root and the provider group only after the visibility changes above
                // have been made.
                layoutTransition.enableTransitionType(2);
                layoutTransition.enableTransitionType(3);
                LayoutTransition layoutTransition2 = secureDnsSettingsFragment.viewBinding.dnsProviderGroup.getLayoutTransition();
                layoutTransition2.enableTransitionType(2);
                layoutTransition2.enableTransitionType(3);
                return;
            case 6:
                ExceptionFunction exceptionFunction = (ExceptionFunction) this.target;
                // Passes the value straight to the wrapped function.
                exceptionFunction.invoke(value);
                return;
            case 7:
                SettingsNewFragment settingsNewFragment = (SettingsNewFragment) this.target;
                SettingsNewState settingsNewState = (SettingsNewState) value;
                KProperty<Object>[] delegatedProperties = SettingsNewFragment.DELEGATED_PROPERTIES;
                ToggleItemState promotedItem = settingsNewState.promotedItem;
                FragmentSettingsNewBinding binding11 = settingsNewFragment.getBinding();
                // The promoted row's contents are only set while it is visible; a hidden row keeps
                // whatever it showed before.
                binding11.settingsVpn.setVisibility(promotedItem.visible ? View.VISIBLE : View.GONE);
                if (promotedItem.visible) {
                    binding11.settingsVpn.setChecked(promotedItem.checked);
                    OperaSwitch operaSwitch2 = binding11.settingsVpn;
                    operaSwitch2.setCaption(settingsNewFragment.getString(promotedItem.titleRes));
                    operaSwitch2.setStatusText(settingsNewFragment.getString(promotedItem.subtitleRes));
                    OperaSwitch operaSwitch3 = binding11.settingsVpn;
                    operaSwitch3.setIconTint(ThemeAttributes2.resolveColorStateListWithDefault(operaSwitch3.getContext(), promotedItem.iconColorRes));
                }
                SavingsItemState savingsItem = settingsNewState.savingsItem;
                FragmentSettingsNewBinding binding112 = settingsNewFragment.getBinding();
                binding112.settingsDataSavings.setChecked(savingsItem.checked);
                OperaSwitch operaSwitch4 = binding112.settingsDataSavings;
                // StringUtils formats the saved amount, and the result fills the placeholder in
                // the summary resource.
                operaSwitch4.setStatusText(settingsNewFragment.getString(savingsItem.summaryRes, new Object[]{StringUtils.formatAmount(operaSwitch4.getContext(), savingsItem.savedAmount)}));
                OperaSwitch operaSwitch5 = binding112.settingsDataSavings;
                operaSwitch5.setIconTint(ThemeAttributes2.resolveColorStateListWithDefault(operaSwitch5.getContext(), savingsItem.iconColorRes));
                BlockedItemState adsItem = settingsNewState.adsItem;
                FragmentSettingsNewBinding binding113 = settingsNewFragment.getBinding();
                binding113.settingsAdBlocking.setChecked(adsItem.checked);
                boolean hasBlockedAds = adsItem.hasBlocked;
                OperaSwitch operaSwitch6 = binding113.settingsAdBlocking;
                // When ads have been blocked, the summary is a plural string chosen by the count,
                // with the count grouped for the default locale; for example, 1234 shows as 1,234
                // in an English locale. When none have been blocked, the empty summary resource is
                // shown.
                String adsSummary = hasBlockedAds ? operaSwitch6.getResources().getQuantityString(R.plurals.ads_blocked, adsItem.blockedCount, NumberFormat.getNumberInstance().format(Integer.valueOf(adsItem.blockedCount))) : settingsNewFragment.getString(adsItem.emptySummaryRes);
                operaSwitch6.setStatusText(adsSummary);
                BlockedItemState itemState3 = settingsNewState.trackersItem;
                FragmentSettingsNewBinding binding114 = settingsNewFragment.getBinding();
                binding114.settingsTrackerBlocking.setChecked(itemState3.checked);
                OperaSwitch operaSwitch7 = binding114.settingsTrackerBlocking;
                // Trackers follow the same rule as ads, with their own plural resource and empty
                // summary.
                String trackersSummary = itemState3.hasBlocked ? operaSwitch7.getResources().getQuantityString(R.plurals.trackers_blocked, itemState3.blockedCount, NumberFormat.getNumberInstance().format(Integer.valueOf(itemState3.blockedCount))) : settingsNewFragment.getString(itemState3.emptySummaryRes);
                operaSwitch7.setStatusText(trackersSummary);
                TextItemState textItem = settingsNewState.textItem;
                FragmentSettingsNewBinding binding115 = settingsNewFragment.getBinding();
                binding115.settingsNightMode.setChecked(textItem.checked);
                // Night mode takes its summary as ready text rather than as a resource id.
                binding115.settingsNightMode.setStatusText(textItem.summary);
                ((StylingTextView) settingsNewFragment.getBinding().header.titleBar.title).setText(settingsNewState.title);
                return;
            case 8:
                SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) this.target;
                SuggestionSettingsState searchSettingsState = (SuggestionSettingsState) value;
                // The engine is stored on the fragment before updateSearchIcon runs below.
                searchSettingsFragment.iconSource = searchSettingsState.engine;
                SearchSettingsBinding binding13 = searchSettingsFragment.getBinding();
                SuggestionProvider2 searchEngine = searchSettingsState.engine;
                // With no engine, the default search engine row shows an empty status.
                binding13.settingsDefaultSearchEngine.setStatus(String.valueOf(searchEngine != null ? searchEngine.getTitle() : ""));
                searchSettingsFragment.updateSearchIcon();
                SearchSettingsBinding binding132 = searchSettingsFragment.getBinding();
                // The optional rows and the extra section are shown or hidden from the state, but
                // their switches are still set below even when hidden.
                binding132.settingEnableSuggestedSpeedDials.setVisibility(searchSettingsState.showSpeedDials ? View.VISIBLE : View.GONE);
                SearchSettingsBinding binding133 = searchSettingsFragment.getBinding();
                binding133.settingEnableTrendingSearches.setVisibility(searchSettingsState.showTrending ? View.VISIBLE : View.GONE);
                SearchSettingsBinding binding134 = searchSettingsFragment.getBinding();
                binding134.extraSection.setVisibility(searchSettingsState.showExtraSection ? View.VISIBLE : View.GONE);
                searchSettingsFragment.getBinding().settingSearchAutocomplete.setChecked(searchSettingsState.suggestionsEnabled);
                searchSettingsFragment.getBinding().settingSuggestHistoryOpenTabs.setChecked(searchSettingsState.historyEnabled);
                searchSettingsFragment.getBinding().settingEnableSuggestedSpeedDials.setChecked(searchSettingsState.speedDialsEnabled);
                searchSettingsFragment.getBinding().settingSuggestBookmarksSpeedDials.setChecked(searchSettingsState.bookmarksEnabled);
                searchSettingsFragment.getBinding().settingSuggestClipboard.setChecked(searchSettingsState.clipboardEnabled);
                searchSettingsFragment.getBinding().settingEnableTrendingSearches.setChecked(searchSettingsState.trendingEnabled);
                searchSettingsFragment.getBinding().settingSuggestRecommendations.setChecked(searchSettingsState.newsEnabled);
                searchSettingsFragment.getBinding().settingEnableRecentSearches.setChecked(searchSettingsState.privateEnabled);
                return;
            case 9:
                PageLayoutController pageLayout = (PageLayoutController) this.target;
                NewsVisibilityController.Visibility feedVisibility = (NewsVisibilityController.Visibility) value;
                pageLayout.getClass();
                boolean isVisible = feedVisibility.isVisible();
                // Only a change in news visibility matters; receiving the same value twice does
                // nothing.
                if (pageLayout.newsVisible != isVisible) {
                    pageLayout.newsVisible = isVisible;
                    // When news is hidden while the layout is enabled and scrolled (offset above
                    // 0), the scroll is reset at once if the layout is ready; otherwise
                    // pendingReset marks it for later. For example, offset 0.5 with ready false
                    // only sets the flag.
                    if (!isVisible && pageLayout.enabled && pageLayout.scrollOffset > 0.0f) {
                        if (!pageLayout.ready) {
                            pageLayout.pendingReset = true;
                            return;
                        } else {
                            pageLayout.reset();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                WallpaperSettingsFragment wallpaperSettingsFragment = (WallpaperSettingsFragment) this.target;
                List list = (List) value;
                WallpaperGalleryController galleryController = wallpaperSettingsFragment.galleryController;
                // Until the gallery controller exists, the list is dropped; after that it replaces
                // the adapter items and the gallery is updated.
                if (galleryController != null) {
                    galleryController.adapter.setItems(list);
                    galleryController.update();
                }
                return;
        }
    }

    @Override
    public void onComplete(Task reviewTask) {
        AppRatingPrompt appRatingPrompt = (AppRatingPrompt) this.target;
        boolean pending = AppRatingPrompt.promptPending;
        appRatingPrompt.getClass();
        appRatingPrompt.shownTime = SystemClock.uptimeMillis();
        // shownTime is recorded on every completion, but the prompt is shown only if completion
        // came within one second (1000 ms) of requestTime. A request at 5000 with completion at
        // 5800 shows it; completion at 6200 does not.
        if (appRatingPrompt.shownTime - appRatingPrompt.requestTime <= TimeUnit.SECONDS.toMillis(1L)) {
            Task task = appRatingPrompt.reviewTask;
            boolean complete = task.isComplete();
            ReviewInfo reviewInfo = null;
            // The review task is read from the prompt rather than from the argument. The prompt
            // gets null review info when that task is not complete or did not succeed.
            if (complete && appRatingPrompt.reviewTask.isSuccessful()) {
                reviewInfo = appRatingPrompt.reviewTask.getResult();
            }
            appRatingPrompt.showPrompt(reviewInfo);
        }
    }

    @Override
    public void onSelected(Object item) {
        NewsFetcher.PlaybackMode playbackMode = (NewsFetcher.PlaybackMode) this.target;
        NewsFetcher.Model model = (NewsFetcher.Model) item;
        // Only video models take the playback mode held as target; other models are left
        // unchanged.
        if (model.isVideo()) {
            model.playbackMode = playbackMode;
        }
    }

    // The transport library's event store step (CacheStore2.Function.apply: run a statement, then drop events with 16 or more attempts) went with the library: no maker in the app.

    @Override
    public BubbleParams create() {
        // Bubble placement comes from the anchor: the width is the root view's width, and the rect
        // is the anchor's visible area on screen, or null when none of it is visible.
        BubbleController bubbleController = (BubbleController) this.target;
        View anchor = bubbleController.anchor;
        int width = anchor.getRootView().getWidth();
        Rect rect = new Rect();
        if (!anchor.getGlobalVisibleRect(rect)) {
            rect = null;
        } else {
            int left = rect.left;
            int offset = bubbleController.offsetX;
            // offsetX insets all four sides, including top and bottom. For example, (100, 200,
            // 300, 260) with offset 10 becomes (110, 210, 290, 250).
            rect = new Rect(left + offset, rect.top + offset, rect.right - offset, rect.bottom - offset);
        }
        int offsetY = bubbleController.offsetY;
        // The RTL flag is read from the anchor view, so the bubble follows the anchor's layout
        // direction.
        return new BubbleParams(width, 0, 0, offsetY, rect, LayoutDirectionUtil.isRtl(anchor));
    }

    public void applySortOrder(DownloadSort sort) {
        // The sort is applied to the downloads fragment that owns the click handler.
        DownloadsFragment fragment = ((DownloadsClickHandler) this.target).owner;
        fragment.sortOrder = sort;
        // sort.order is stored under "downloads_sort_order" with apply, which writes
        // asynchronously.
        fragment.preferences.get().edit().putInt("downloads_sort_order", sort.order).apply();
        DownloadsAdapter downloadsAdapter = fragment.adapter;
        if (downloadsAdapter != null) {
            // The current items are copied into a new list and reloaded with the new sort, with no
            // new data needed. Without an adapter, only the stored order changes.
            downloadsAdapter.reload(new ArrayList<>(downloadsAdapter.items), sort);
        }
    }

    @Override
    public boolean test(Object value) {
        Context context = (Context) this.target;
        String it = (String) value;
        Locale locale = LocaleUtils.LOCALE;
        // Returns true when the locale string is supported for the context held as target.
        return ConfigResolver.isLocaleSupported(context, it);
    }

    @Override
    public void onMarginChanged(boolean enabled) {
        // Kind 13 drives the collapsing toolbar tint; any other kind switches the fading scroll
        // view's edge fader on or off.
        switch (this.kind) {
            case 13:
                CollapsingToolbarTint collapsingToolbarTint = (CollapsingToolbarTint) this.target;
                // The background is only reapplied when the expanded flag actually changes.
                if (collapsingToolbarTint.expanded != enabled) {
                    collapsingToolbarTint.expanded = enabled;
                    collapsingToolbarTint.applyBackground();
                }
                return;
            default:
                ((FadingScrollView) this.target).edgeFader.setActive(enabled);
                return;
        }
    }

    /**
     * Only the sender and the request code reach the fragment; the fill-in intent, flag values and
     * options are replaced with null and zeros.
     */
    @Override
    public void startIntentSender(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        ((Fragment) this.target).startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null);
    }

    @Override
    public void onIconReady(Bitmap bitmap) {
        View view = ((PaymentSheet) this.target).header;
        ImageView imageView = (ImageView) view.findViewById(R.id.fav_icon);
        // A null bitmap hides the favicon. Otherwise the bitmap is wrapped in a rounded icon with
        // a border colour and margin and then shown.
        if (bitmap == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Context context = view.getContext();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getResources(), bitmap);
        RoundedIconBuilder iconBuilder = new RoundedIconBuilder(context);
        iconBuilder.borderColorRes = R.color.black_12;
        iconBuilder.hasBorder = true;
        iconBuilder.icon = bitmapDrawable;
        iconBuilder.marginRes = R.dimen.tab_gallery_large_tab_margin;
        imageView.setImageDrawable(iconBuilder.build());
    }

    @Override
    public boolean onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // handled starts as true and is returned only when the view consumes all of the content.
        boolean handled = true;
        // Bit 0 asks for a read permission grant on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // If the permission request fails, the content is rejected by returning false.
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContent.unwrap();
            // A supplied bundle is copied before the info is added, so the caller's bundle is not
            // changed; if none is supplied, a new one is created.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // The wrapped platform InputContentInfo travels in the extras under this key.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The content URI becomes a one-item ClipData labelled with the input content's
        // description.
        ClipData data = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        // The builder picks the platform (API 31 and up) or compat form itself; 2 is
        // ContentInfoCompat.SOURCE_KEYBOARD.
        androidx.core.view.ContentInfoCompat.Builder builder = new androidx.core.view.ContentInfoCompat.Builder(data, 2);
        builder.setLinkUri(inputContent.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever was not consumed, so null means the content was
        // fully handled and true is returned; any leftover returns false.
        if (androidx.core.view.ViewCompat.performReceiveContent(view, builder.build()) == null) {
            return handled;
        }
        return false;
    }

    @Override
    public void onAspectRatioUpdated(float aspectRatio, float naturalAspectRatio, boolean changed) {
        MediaPlayerActivity activity = (MediaPlayerActivity) this.target;
        // Nothing happens while the activity is leaving picture-in-picture. In picture-in-picture,
        // the aspect ratio is updated only when the changed flag is set; outside it, a ratio
        // update enters picture-in-picture when a controller exists.
        if (!activity.exitingPip) {
            if (PipHelper.isInPictureInPictureMode(activity)) {
                if (changed) {
                    activity.updatePipAspectRatio();
                }
            } else if (activity.controller != null) {
                activity.enterPictureInPicture();
            }
        }
    }

    @Override
    public void selectItem(int index) {
        MenuSelectionHandler handler = (MenuSelectionHandler) this.target;
        // index selects from the menu's item list, and an index outside that list throws from
        // List.get.
        handler.select(handler.menu.items.get(index));
    }

    @Override
    public void onClicked() {
        TouchSettingsPresenter presenter = (TouchSettingsPresenter) this.target;
        TouchSession session = presenter.session;
        // Without a session the click is ignored; otherwise a RunnableAdapter of kind 2 is posted
        // to the session.
        if (session != null) {
            session.post(new RunnableAdapter(presenter, 2, session));
        }
    }

    /**
     * Forwards the IPFS result string unchanged.
     */
    @Override
    public void onResult(String result) {
        ((IpfsServiceMojom.IpfsResponseCallback) this.target).onResult(result);
    }

    /**
     * The finished dialog is removed from the tracked requests, whatever the dismiss reason.
     */
    @Override
    public void onDialogFinished(AlertDialogRequest request, UiRequestCoordinator.UiRequest.DismissReason reason) {
        ((MediaPlayerFullscreenFragment.RequestTracker) this.target).requests.remove(request);
    }

    @Override
    public Object resolve(kotlin.coroutines.Continuation request) {
        // Returns the cached value directly, without suspending.
        return ((CachedValueSource) this.target).cachedValue;
    }
}

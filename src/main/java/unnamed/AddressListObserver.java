/*
 * One class implements many unrelated callback interfaces, and each instance serves just one of
 * them. The creator pairs a target object with a kind code, and the callback that is later invoked
 * casts the target to the type it needs, then forwards to it or updates it. Only onChanged, invoke
 * and test branch on kind; every other method ignores it and assumes a single target type. The
 * instance holds no state beyond these two final fields, so all effects land on the targets, and
 * calling a method that does not fit the target's real type throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.browser.SimpleUrlLoader;
import com.opera.android.custom_views.InterceptableFrameLayout;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.media.MediaPlayerFullscreenFragment;
import com.opera.android.settings.SettingsListItem;
import com.opera.android.settings.StatusButton;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.update.UpgradeMessage;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.reflect.KProperty;

public final class AddressListObserver implements ValueObserver, ConnectionEvents.Listener, ResultCallback10,
        ConfigLoader.Listener, com.opera.android._ads.AdItem.AdCallback, ListenerList.Event, SettingsScreen.Observer,
        LayoutNotifier.Listener, com.opera.android.bookmarks.SortOrderMenu.SortOrderListener, AsyncSource, com.opera.android.ui.AlertDialogRequest.ButtonListener,
        com.opera.android.ui.RecyclerItems.Binder, InterceptableFrameLayout.TouchInterceptor,
        com.opera.android.media.MediaQueueSource.Listener,
        com.opera.android.media.MediaNotificationController.DescriptionAdapter, OperaSwitch.OnCheckedChangeListener,
        SuccessNotifier.Listener, PropertyProvider, SuggestedSitesManager.Listener, EntryCollector, CallbackSource,
        SimpleUrlLoader.MimeTypeFilter, UpgradeStateListener, ItemPredicate, ValueFunction, MediaEvents.Listener {

    /**
     * Receiver for every callback; each method casts it to the type it expects, so it must match
     * the interface this instance was registered under.
     */
    public final Object target;
    /**
     * Branch selector for onChanged, invoke and test. In onChanged any value outside 0 to 9,
     * negatives included, falls to the size-threshold branch; in test only 21 takes the
     * keyed-entry branch.
     */
    public final int kind;

    public AddressListObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Renders a new value into the target chosen by kind; each branch casts both the target and
     * the value, so a value of the wrong type for the kind throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        boolean changed;
        Object obj = this.target;
        switch (this.kind) {
            // The toggle is set on every update. Hidden hides the title and list and returns
            // early, Shown makes them visible and pushes its items, and any other status changes
            // only the toggle.
            case 0: {
                SuggestionsFragment fragment = (SuggestionsFragment) obj;
                ModeUpdateState modeUpdateState = (ModeUpdateState) value;
                boolean enabled = modeUpdateState.enabled;
                fragment.getBinding().toggle.setChecked(enabled);
                ComponentStatusUpdate componentStatusUpdate = modeUpdateState.status;
                if (Equality.areEqual(componentStatusUpdate, ComponentStatusUpdate.Hidden.INSTANCE)) {
                    fragment.getBinding().title.setVisibility(View.GONE);
                    fragment.getBinding().list.setVisibility(View.GONE);
                    return;
                }
                if (componentStatusUpdate instanceof ComponentStatusUpdate.Shown) {
                    fragment.getBinding().title.setVisibility(View.VISIBLE);
                    fragment.getBinding().list.setVisibility(View.VISIBLE);
                    SuggestionsAdapter adapter = fragment.adapter;
                    // The adapter and its vertical layout manager are created and attached only on
                    // the first Shown update; later updates reuse the adapter stored on the
                    // fragment.
                    if (adapter == null) {
                        adapter = new SuggestionsAdapter(new SuggestionClickHandler(fragment));
                        fragment.adapter = adapter;
                        fragment.getBinding().list.setAdapter(fragment.adapter);
                        SuggestionsBinding binding = fragment.getBinding();
                        fragment.requireContext();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false);
                        binding.list.setLayoutManager(linearLayoutManager);
                    }
                    adapter.setItems(((ComponentStatusUpdate.Shown) componentStatusUpdate).items);
                    break;
                }
                break;
            }
            // A positive offset turns clip-to-padding off, zero turns it back on, and a negative
            // value changes nothing. onClipChanged fires only when the flag really flips: with
            // clipping on, 12.5 turns it off and notifies, then 3.0 finds it already off and stays
            // silent.
            case 1: {
                com.opera.android.feed.FeedPage.ScrollObserver observer = (com.opera.android.feed.FeedPage.ScrollObserver) obj;
                if (((Float) value).floatValue() > 0.0f) {
                    com.opera.android.feed.FeedPage page = observer.page;
                    if (page.recyclerView.getClipToPadding()) {
                        page.recyclerView.setClipToPadding(false);
                        changed = true;
                    } else {
                        changed = false;
                    }
                    if (changed) {
                        observer.onClipChanged();
                    }
                }
                if (((Float) value).floatValue() == 0.0f) {
                    com.opera.android.feed.FeedPage page = observer.page;
                    // True when clipping is currently off, so switching it on is a real change.
                    boolean clipChanged = true != page.recyclerView.getClipToPadding();
                    if (clipChanged) {
                        page.recyclerView.setClipToPadding(true);
                    }
                    if (clipChanged) {
                        observer.onClipChanged();
                    }
                } else {
                    observer.getClass();
                }
                break;
            }
            case 2: {
                // The config state changed: the controller works out its enabled state again.
                ItemStateController controller = (ItemStateController) obj;
                controller.updateEnabled();
                break;
            }
            case 3: {
                com.opera.android.privacy_monitor.PrivacyMonitorController controller =
                        (com.opera.android.privacy_monitor.PrivacyMonitorController) obj;
                controller.refresh();
                break;
            }
            // Acts only when the value is false while the password is shown: the icon goes back to
            // the show-password image, the field is masked, and its text is overwritten with a
            // fixed string.
            case 4: {
                com.opera.android.settings.PasswordInfoFragment fragment =
                        (com.opera.android.settings.PasswordInfoFragment) obj;
                if (!((Boolean) value).booleanValue()) {
                    if (fragment.isPasswordVisible()) {
                        fragment.binding.showPassword.setImageResource(R.drawable.ic_material_visibility_on);
                        PasswordVisibilityToggle.setPasswordVisible(fragment.binding.password, false);
                        fragment.binding.password.setText("fakepass");
                    }
                    break;
                } else {
                    fragment.getClass();
                    break;
                }
            }
            // Each badge subtype gets its own rendering, and a subtype other than Hidden, Text or
            // IconText leaves the badge button as it was. The summary, detail and footer buttons
            // are refreshed on every update whatever the badge is.
            case 5: {
                StatusSettingsFragment fragment = (StatusSettingsFragment) obj;
                StatusSettingsState state = (StatusSettingsState) value;
                BadgeState badge = state.header;
                StatusSettingsBinding binding = fragment.getBinding();
                boolean hidden = Equality.areEqual(badge, BadgeState.Hidden.INSTANCE);
                StatusButton badgeButton = binding.badgeButton;
                if (hidden) {
                    badgeButton.setVisibility(View.GONE);
                } else if (badge instanceof BadgeState.Text) {
                    badgeButton.setVisibility(View.VISIBLE);
                    badgeButton.setStatus(fragment.getString(((BadgeState.Text) badge).textRes));
                    // A Text badge carries no icon, so any icon left over from an earlier IconText
                    // state is hidden.
                    View iconView = badgeButton.iconView;
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }
                } else if (badge instanceof BadgeState.IconText) {
                    badgeButton.setVisibility(View.VISIBLE);
                    BadgeState.IconText iconText = (BadgeState.IconText) badge;
                    badgeButton.setStatus(iconText.text);
                    Drawable drawable = iconText.icon;
                    // A null icon hides the icon view rather than keeping whatever icon was shown
                    // before.
                    if (drawable != null) {
                        badgeButton.setIcon(drawable);
                    } else {
                        View iconView = badgeButton.iconView;
                        if (iconView != null) {
                            iconView.setVisibility(View.GONE);
                        }
                    }
                }
                StatusButton summaryButton = fragment.getBinding().summaryButton;
                summaryButton.setStatus(TextFormatter.format(summaryButton.getContext(), state.summary));
                StatusButton detailButton = fragment.getBinding().detailButton;
                // The detail text is resolved against the detail button's own resources.
                Resources resources = detailButton.getResources();
                detailButton.setStatus(state.detail.resolve(resources));
                StatusSettingsBinding footerBinding = fragment.getBinding();
                LabelText footer = state.footer;
                String footerText;
                // The footer must be a Resource or a Literal; any other subtype throws
                // NoWhenBranchMatchedException.
                if (footer instanceof LabelText.Resource) {
                    footerText = fragment.getString(((LabelText.Resource) footer).resId);
                } else {
                    if (!(footer instanceof LabelText.Literal)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    footerText = ((LabelText.Literal) footer).text;
                }
                footerBinding.footerButton.setStatus(footerText);
                break;
            }
            // Both switch rows go through the same static updateSwitch helper; the entry row takes
            // both its icon and its label as resource ids.
            case 6: {
                ListSettingsFragment fragment = (ListSettingsFragment) obj;
                ListSettingsState state = (ListSettingsState) value;
                ListSettingsBinding binding = fragment.getBinding();
                SwitchState firstSwitch = state.firstSwitch;
                ListSettingsFragment.updateSwitch(binding.firstSwitchItem, firstSwitch);
                ListSettingsFragment.updateSwitch(fragment.getBinding().secondSwitchItem, state.secondSwitch);
                fragment.getBinding().summaryItem.setStatus(state.summary);
                ListSettingsBinding entryBinding = fragment.getBinding();
                IconLabel entry = state.entry;
                int iconRes = entry.iconRes;
                SettingsListItem entryItem = entryBinding.entryItem;
                entryItem.setIconRes(iconRes);
                entryItem.setStatus(fragment.getString(entry.labelRes));
                break;
            }
            // hasSuggestions is true only for a non-null snapshot with at least one site; a null
            // snapshot counts as none.
            case 7: {
                com.opera.android.suggested_sites.SuggestedSites.Snapshot snapshot =
                        (com.opera.android.suggested_sites.SuggestedSites.Snapshot) value;
                ((SuggestedSitesController) obj).hasSuggestions = (snapshot == null ? false : !snapshot.sites.isEmpty());
                break;
            }
            case 8: {
                SelectionUpdater updater = (SelectionUpdater) obj;
                updater.update();
                break;
            }
            case 9:
                // BackGestureProgress follows the activity's back gesture state.
                ((BackGestureProgress) obj).notifyListeners((Boolean) value);
                break;
            // Multi-window mode forces the flag off and notifies only if it was on, whatever the
            // size. Otherwise the flag is size greater than threshold, and onExceededChanged runs
            // only when it flips: with threshold 600, size 600 is not exceeded, 601 flips it on
            // and notifies, and a later 700 notifies nothing.
            default: {
                SizeThresholdTracker tracker = (SizeThresholdTracker) obj;
                int size = ((Integer) value).intValue();
                if (tracker.host.isInMultiWindowMode()) {
                    if (tracker.exceeded) {
                        tracker.exceeded = false;
                        tracker.onExceededChanged(false);
                        break;
                    }
                } else {
                    boolean exceeded = size > tracker.threshold;
                    if (tracker.exceeded != exceeded) {
                        tracker.exceeded = exceeded;
                        tracker.onExceededChanged(exceeded);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Handled only while the pairing flow is in state 5; in any other state the error is ignored.
     * The flow is reset to state 0 and its pending call, verify sequence and session are dropped
     * before the sheet hears of it, so a second error for the same attempt finds state 0 and does
     * nothing. The error index is passed through to the task that the sheet runs or queues.
     */
    @Override
    public final void onError(int index) {
        com.opera.android.touch.PairingCodeController flow = (com.opera.android.touch.PairingCodeController) this.target;
        int state = flow.state;
        if (state != 0 && state == 5) {
            flow.state = 0;
            flow.pendingCall = null;
            flow.verifySequence.cancel();
            flow.session.stop();
            com.opera.android.touch.FlowPairFragment sheet = (com.opera.android.touch.FlowPairFragment) flow.sheetCallback;
            sheet.getClass();
            sheet.runOrQueue(new ConnectionErrorTask(sheet, index));
        }
    }

    /**
     * Switches the process-wide AdConfig.defaultBaseUrl to the endpoint's URL, but only when the
     * endpoint's domain is among the selector's allowed hosts and debug mode is off. The write is
     * skipped when the URL is unchanged, and TextUtils.equals also counts two nulls as equal.
     */
    @Override
    public final void onLoaded(Object value) {
        AdEndpointSelector selector = (AdEndpointSelector) this.target;
        AdConfig.Endpoint endpoint = (AdConfig.Endpoint) value;
        if (!HostMatcher.isHostInDomains(selector.allowedHosts, Collections.singletonList(endpoint.domain)) || AdConfig.debugMode) {
            return;
        }
        String currentBaseUrl = AdConfig.defaultBaseUrl;
        String baseUrl = endpoint.url;
        if (TextUtils.equals(currentBaseUrl, baseUrl)) {
            return;
        }
        AdConfig.defaultBaseUrl = baseUrl;
    }

    /**
     * The value must be a List; each call wraps the transformed result in a new LiveDataState.
     */
    @Override
    public final Object apply(Object value) {
        return new LiveDataState(((ListTransformer) this.target).transform((List) value));
    }

    @Override
    public final void onFlagsChanged(boolean first, boolean second) {
        UpgradeMessage upgradeMessage = (UpgradeMessage) this.target;
        upgradeMessage.view.update(first, second);
    }

    /**
     * Registers the callback with the registry rather than calling it; when it runs is up to the
     * registry.
     */
    @Override
    public final void getAsync(Callback callback) {
        ((CallbackRegistry) this.target).addCallback(callback);
    }

    /**
     * Maps the result's ordinal to a toast message, queued with 2500 as its duration argument: 0
     * gives the enabled message, 1 the notification permission title, 2 enable failed and 3
     * disable failed. Any other ordinal maps to 0, and no toast is queued.
     */
    @Override
    public final void onResult(ToggleState2 result) {
        com.opera.android.ui.ViewRequestQueue requestQueue = (com.opera.android.ui.ViewRequestQueue) this.target;
        int ordinal = result.ordinal();
        int messageRes = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? 0 : R.string.live_score_notification_disable_failed : R.string.live_score_notification_enable_failed : R.string.notifications_permission_dialog_title : R.string.live_score_notification_enabled;
        if (messageRes != 0) {
            requestQueue.enqueue(new ToastRequest(messageRes, 2500));
        }
    }

    /**
     * Every touch reschedules auto-hide; returning false lets the event reach the children instead
     * of consuming it.
     */
    @Override
    public final boolean shouldIntercept(MotionEvent motionEvent) {
        MediaPlayerFullscreenFragment.GestureController gestureController =
                (MediaPlayerFullscreenFragment.GestureController) this.target;
        gestureController.scheduleAutoHide();
        return false;
    }

    /**
     * Only items that hold a loaded ad are replaced. The item is swapped for a new empty slot
     * (AdFactoryTask) in its group and at the same index in the listener's created slots, so ad
     * order is kept; the replace listener hears of it only when the item was one of them.
     */
    @Override
    public final void onAdChanged(com.opera.android._ads.AdItem item) {
        com.opera.android._ads.AdsScrollListener scrollListener = (com.opera.android._ads.AdsScrollListener) this.target;
        scrollListener.getClass();
        com.opera.android._ads.Ad2 loadedAd = item.ad;
        if (loadedAd != null) {
            Iterator iterator = scrollListener.groups.values().iterator();
            while (iterator.hasNext()) {
                com.opera.android._ads.AdsScrollListener.AdGroup group = (com.opera.android._ads.AdsScrollListener.AdGroup) iterator.next();
                Set<com.opera.android._ads.AdItem> ads = group.ads;
                if (ads.remove(item)) {
                    group.queue.remove(item);
                    com.opera.android._ads.AdsScrollListener owner = group.page;
                    AdFactoryTask replacement = new AdFactoryTask(new AdWrapper(group.cache, group.spec), owner.facade.cacheStore, owner.slotEnvironment);
                    ads.add(replacement);
                    ArrayList<com.opera.android._ads.AdItem> pendingAds = owner.createdAds;
                    int index = pendingAds.indexOf(item);
                    if (index >= 0) {
                        pendingAds.set(index, replacement);
                        com.opera.android._ads.AdsScrollListener.AdReplaceListener listener = owner.replaceListener;
                        if (listener != null) {
                            listener.onReplaced(item, replacement);
                        }
                    }
                    // The old ad is released only after its slot holds the replacement and the
                    // listener has been told.
                    loadedAd.release();
                    // Only the first group holding the item is updated.
                    break;
                }
            }
        }
    }

    /**
     * Only the subtitle is set: an empty or null artist clears it to null, otherwise it becomes
     * the artist. Other builder fields are left untouched.
     */
    @Override
    public final void fillDescription(com.google.android.exoplayer2.MediaMetadata.Builder builder, MediaItemInfo info) {
        com.opera.android.media.MediaNotificationController controller =
                (com.opera.android.media.MediaNotificationController) this.target;
        controller.getClass();
        if (TextUtils.isEmpty(info.artist)) {
            builder.setSubtitle(null);
        } else {
            builder.setSubtitle(info.artist);
        }
    }

    /**
     * The click is not handled here; a FlowAction with code 9 is queued on the flow model's
     * scheduler, which decides when it runs.
     */
    @Override
    public final void onClicked() {
        com.opera.android.flow.MyFlowFragment fragment = (com.opera.android.flow.MyFlowFragment) this.target;
        com.opera.android.flow.FlowModelImpl flowModel = fragment.flowModel;
        flowModel.scheduler.enqueue(new FlowAction(fragment, 9));
    }

    /**
     * A holder is drawn as selected when the provider's selected id equals the wallpaper's id, and
     * that selected id must be non-null because equals is called on it. Both fields are set before
     * updateView, so the view is redrawn from the new state.
     */
    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        com.opera.android.wallpaper.WallpaperAdapter.Listener provider =
                (com.opera.android.wallpaper.WallpaperAdapter.Listener) this.target;
        com.opera.android.wallpaper.WallpaperAdapter.WallpaperItem wallpaperItem =
                (com.opera.android.wallpaper.WallpaperAdapter.WallpaperItem) item;
        com.opera.android.wallpaper.WallpaperAdapter.FollowThemeViewHolder holder =
                (com.opera.android.wallpaper.WallpaperAdapter.FollowThemeViewHolder) viewHolder;
        boolean selected = provider.getSelectedId().equals(wallpaperItem.wallpaper.getId());
        holder.getClass();
        holder.wallpaper = wallpaperItem.wallpaper;
        holder.selected = selected;
        holder.updateView();
    }

    @Override
    public final void invoke(Object listener) {
        // ExoPlayer's listener events (its player hands them out): every kind but 0 pushes the
        // media metadata.
        switch (this.kind) {
            case 0:
                // Kind 0 was ExoPlayer's playback state event from its package-private PlaybackInfo (library internal; no app maker hands it as a player event).
                return;
            default:
                // For these kinds the target must be a MediaMetadata, and each listener handed in
                // must be a Player.Listener.
                com.google.android.exoplayer2.MediaMetadata metadata = (com.google.android.exoplayer2.MediaMetadata) this.target;
                ((com.google.android.exoplayer2.Player.Listener) listener).onMediaMetadataChanged(metadata);
                return;
        }
    }

    /**
     * The chosen order is kept on the fragment, saved as sortOrder minus one under
     * bookmarks_sort_order, and then applied to the adapter if the presenter has one yet; for
     * example 3 is stored as 2. Editor.apply writes to disk asynchronously, so the adapter update
     * does not wait for the write.
     */
    public final void onSortOrderSelected(int sortOrder) {
        com.opera.android.bookmarks.BookmarksFragment fragment = (com.opera.android.bookmarks.BookmarksFragment) this.target;
        fragment.sortOrder = sortOrder;
        SharedPreferences.Editor editor = fragment.preferences.get().edit();
        if (sortOrder == 0) {
            throw null;
        }
        editor.putInt("bookmarks_sort_order", sortOrder - 1).apply();
        // The list is rebuilt in the new order.
        com.opera.android.bookmarks.BookmarkAdapter adapter = fragment.presenter.adapter;
        if (adapter != null) {
            adapter.setSortOrder(fragment.sortOrder);
        }
    }

    /**
     * The switch state is stored as an integer setting under darken_websites: 1 when checked, 0
     * otherwise.
     */
    @Override
    public final void onCheckedChanged(OperaSwitch statusButtonCheckable) {
        com.opera.android.nightmode.NightModeSettingsFragment fragment =
                (com.opera.android.nightmode.NightModeSettingsFragment) this.target;
        fragment.getClass();
        int checked = statusButtonCheckable.isChecked() ? 1 : 0;
        fragment.settingsManager.setIntSetting(checked, "darken_websites");
    }

    @Override
    public final void onLayoutChanged() {
        ((com.opera.android.bar.ToolbarController) this.target).applyWhenLaidOut();
    }

    /**
     * Compares with case-sensitive String.equals, so text/html matches neither TEXT/HTML nor
     * text/html with a charset suffix. A mismatch cancels the request before returning false, and
     * a null mime type throws.
     */
    @Override
    public final boolean accepts(String mimeType) {
        UrlLoaderSession.Request request = (UrlLoaderSession.Request) this.target;
        boolean matches = mimeType.equals(request.expectedMimeType);
        if (!matches) {
            request.cancel();
        }
        return matches;
    }

    /**
     * Property delegate read: the property argument is ignored and the holder's current value is
     * returned.
     */
    @Override
    public final Object getValue(KProperty property) {
        return ((ValueHolder) this.target).value;
    }

    @Override
    public final void onEntriesAdded(com.opera.android.media.MediaQueue.Entry[] entries) {
        com.opera.android.media.MediaPlaylistController controller =
                (com.opera.android.media.MediaPlaylistController) this.target;
        controller.playlist.insert(-1, entries);
    }

    /**
     * The result value is ignored; success is always reported to the task as a SyncResult built
     * from 1 and null.
     */
    @Override
    public final void onSuccess(Object result) {
        com.opera.android.firebase.TokenSync.SyncRunnable task =
                (com.opera.android.firebase.TokenSync.SyncRunnable) this.target;
        task.getClass();
        task.onResult(new com.opera.android.firebase.TokenSync.SyncResult(1, null));
    }

    /**
     * Each call inserts at the front, so positions end up in reverse call order: calls with 4 and
     * then 7 leave [7, 4]. The entry argument is ignored.
     */
    public final void prependValue(int position, FeedItem entry) {
        ArrayList positions = (ArrayList) this.target;
        positions.add(0, Integer.valueOf(position));
    }

    /**
     * Kind 21 matches entries whose key id equals the reference's by ==. Every other kind matches
     * only a value equal to the filter's current selection, and nothing matches while there is no
     * selection.
     */
    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 21: {
                KeyedEntry reference = (KeyedEntry) this.target;
                return ((KeyedEntry) value).key.id == reference.key.id;
            }
            default: {
                SelectionFilter filter = (SelectionFilter) this.target;
                SelectionKey key = (SelectionKey) value;
                SelectionKey selection = filter.state.selection;
                return selection != null && selection.equals(key);
            }
        }
    }
    /** AsyncSource role (no first-commit maker names it): the target is the source; both calls go to it. */
    @Override
    public final Object fetch(Continuation continuation) {
        return ((AsyncSource) this.target).fetch(continuation);
    }

    @Override
    public final Object current() {
        return ((AsyncSource) this.target).current();
    }
    /** SuggestedSitesManager.Listener role (no first-commit maker names it): the target is told. */
    @Override
    public final void onSitesChanged() {
        ((SuggestedSitesManager.Listener) this.target).onSitesChanged();
    }
}

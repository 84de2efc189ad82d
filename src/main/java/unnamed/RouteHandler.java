package unnamed;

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

import org.chromium.components.crash.browser.ChildProcessCrashObserver;
import org.chromium.url.GURL;
import org.json.JSONException;
import org.json.JSONObject;
import com.opera.android.ui.UiRequestCoordinator;
import com.google.android.exoplayer2.Player;

/**
 * Implements many single-method callbacks in one class. Where a method serves several callbacks,
 * `id` picks the branch, and `captured` is cast to the type that branch expects. An id paired with
 * the wrong kind of object fails with a ClassCastException.
 */
public final class RouteHandler implements Observer<Object>, Toolbar.OnMenuItemClickListener, ConfirmDialog.ResultCallback, SimpleUrlLoader.MimeTypeFilter, Filter2, ChildProcessCrashObserver.a, ErrorListener, Ipfs.Callback2, ResultCallback11, QueueLoader.Callback, StatusButtonCheckable.Listener, OperaSwitch.OnCheckedChangeListener, ArrayConsumer, SuggestionListAdapter.FavoriteTracker.FavoriteSource {
    // Its ads (AdsFetcher/AdEntries/AdWebViewController/AdWebViewHolder), cast, playback snapshot, VPN Pro dialog,
    // page-progress supplier, text-URI, item-index and site-lookup callbacks have no maker in the tree or the
    // first commit: they went with their missing classes.
    public final int id;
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

    @Override
    public void onChanged(Object obj) {
        // Any id not listed below falls through to the translation-selection branch.
        boolean z = true;
        MenuItem menuItem = null;
        Object uri = null;
        switch (this.id) {
            case 0:
                BrowserActivity.BarAlphaUpdater alphaUpdater = (BrowserActivity.BarAlphaUpdater) this.captured;
                alphaUpdater.progress = (Float) obj;
                if (alphaUpdater.view != null) {
                    // The view keeps alpha 1 - fade. Only when a bottom bar exists with zero
                    // height is it also scaled by 1 - progress. For example, fade 0.2 and progress
                    // 0.5 give 0.8 × 0.5 = 0.4. Progress is stored even while the view is null, so
                    // later updates use it.
                    float f = 1.0f - alphaUpdater.fade;
                    com.opera.android.bar.BottomBar bottomBar = alphaUpdater.outer.bottomBar;
                    if (bottomBar == null || bottomBar.getHeight() != 0) {
                        z = false;
                    }
                    if (z) {
                        f *= 1.0f - alphaUpdater.progress;
                    }
                    alphaUpdater.view.setAlpha(f);
                    return;
                }
                return;
            case 1:
                CardsSettingsFragment creditCardsFragment = (CardsSettingsFragment) this.captured;
                CardsState creditCardsViewState = (CardsState) obj;
                KProperty<Object>[] kPropertyArr = CardsSettingsFragment.PROPERTIES;
                creditCardsFragment.getBinding7().saveSwitch.setCheckedSilently(creditCardsViewState.enabled);
                // Empty hides the header and list. Loaded shows them and creates the controller
                // once, then reuses it. Any other state leaves the views as they are.
                if (ObjectUtils.areEqual(creditCardsViewState.cards, CreditCardsState.Empty.INSTANCE)) {
                    creditCardsFragment.getBinding7().header.root.setVisibility(8);
                    creditCardsFragment.getBinding7().cardsRecyclerView.setVisibility(8);
                    return;
                } else if (creditCardsViewState.cards instanceof CreditCardsState.Loaded) {
                    creditCardsFragment.getBinding7().header.root.setVisibility(0);
                    creditCardsFragment.getBinding7().cardsRecyclerView.setVisibility(0);
                    CardsController cardsController = creditCardsFragment.cardsController;
                    if (cardsController == null) {
                        CardActionListener cardActionListener = new CardActionListener(creditCardsFragment);
                        cardsController = new CardsController(cardActionListener);
                        creditCardsFragment.cardsController = cardsController;
                        creditCardsFragment.getBinding7().cardsRecyclerView.setAdapter(creditCardsFragment.cardsController);
                        CardsSettingsBinding cardsBinding = creditCardsFragment.getBinding7();
                        creditCardsFragment.getContext();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(creditCardsFragment.getContext(), 1, false);
                        cardsBinding.cardsRecyclerView.setLayoutManager(layoutManager);
                    }
                    cardsController.setItems(((CreditCardsState.Loaded) creditCardsViewState.cards).creditCards);
                    return;
                } else {
                    return;
                }
            // Kinds 2 (PasswordsSettingsFragment's FilterState2), 6 (VpnProDialogController) and 8
            // (ItemListFragment) have no maker in the tree or the first commit: they went with their missing
            // classes.
            case 3:
                LiveScoreViewModel liveScoreViewModel = (LiveScoreViewModel) this.captured;
                Boolean it = (Boolean) obj;
                // The emitted value is ignored; any change triggers a refresh.
                liveScoreViewModel.refreshState();
                return;
            case 4:
                RpcObserverHub rpcObserverHub = (RpcObserverHub) this.captured;
                UriSet uriSet = (UriSet) obj;
                // A null set publishes null.
                if (uriSet != null) {
                    uri = uriSet.quaternaryUri;
                }
                rpcObserverHub.uriLiveData.setValue((Uri) uri);
                return;
            case 5:
                VpnReadyChecker vpnReadyChecker = (VpnReadyChecker) this.captured;
                LoadState2 loadState = (LoadState2) obj;
                vpnReadyChecker.getClass();
                // LOADING leaves the previous connecting value in place. Otherwise `connecting` is
                // true only for ordinals 1 and 2.
                if (loadState != LoadState2.LOADING) {
                    int ordinal = loadState.ordinal();
                    if (ordinal != 1 && ordinal != 2) {
                        z = false;
                    }
                    vpnReadyChecker.connecting.setValue(z);
                    return;
                }
                return;
            case 7:
                PrivacyMonitorFragment privacyMonitorFragment = (PrivacyMonitorFragment) this.captured;
                com.google.common.collect.ImmutableList trackers = (com.google.common.collect.ImmutableList) obj;
                int i2 = PrivacyMonitorFragment.DEFAULT_INT;
                Objects.requireNonNull(privacyMonitorFragment);
                // An empty tracker collection hides the content view.
                if (trackers.isEmpty()) {
                    privacyMonitorFragment.binding.permissionsButton.setVisibility(8);
                    return;
                } else {
                    privacyMonitorFragment.binding.permissionsButton.setVisibility(0);
                    return;
                }
            case 9:
                ValueFunction valueFunction = (ValueFunction) this.captured;
                valueFunction.invoke(obj);
                return;
            default:
                TranslationSettings translationSettings = (TranslationSettings) this.captured;
                Set set = (Set) obj;
                // A null selection becomes an empty set, so `selection` is never null afterwards.
                if (set == null) {
                    Objects.requireNonNull(translationSettings);
                    set = new HashSet<>();
                }
                translationSettings.selection = set;
                translationSettings.onSelectionChanged();
                return;
        }
    }

    @Override
    public boolean accepts(String str) {
        SearchEngineLoader searchEngineLoader = (SearchEngineLoader) this.captured;
        Objects.requireNonNull(searchEngineLoader);
        // Non-image MIME types are accepted. For an image, the loader's own URL is delivered as
        // one og:image:url tag instead, and the load is refused.
        if (!str.startsWith("image/")) {
            return true;
        }
        // Builds the single-entry open graph tag map of alternating keys and values.
        Object[] entries = new Object[8];
        // The array already holds 8 slots, so neither growth branch runs for the 4 values written
        // here.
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
        // Two entries: property → og:image:url and content → the loader URL.
        searchEngineLoader.deliverResult("", Collections.singletonList(ImmutableMap.of((String) entries[0], (String) entries[1], (String) entries[2], (String) entries[3])));
        return false;
    }

    @Override
    public void fill(int[] grantResults, String[] permissions) {
        PermissionRequestWrapper wrapper = (PermissionRequestWrapper) (PermissionRequest.Listener) this.captured;
        ((Callback) wrapper.callback).onResult(Permissions.isGranted((PermissionRequest) wrapper.request));
    }

    @Override
    public void onResult(String str) {
        ((Ipfs.Callback2) this.captured).onResult(str != null ? BrowserUtils.getRendererUrl(str) : null);
    }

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
                // Turning the overlay on without overlay permission reverts the switch and asks
                // for permission. The setting is not saved on that path.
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
                    nightModeFragment.pendingOverlayCheck = false;
                }
                // Stored as 1 or 0.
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
                // Keeps `enabled` only while the VPN is currently active. A restricted VPN always
                // gets false for the second flag, whatever the switch shows. The mode is carried
                // over unchanged.
                boolean z2 = !vpnManager.isVpnActive() || !enabled ? false : z;
                boolean z3 = vpnManager.isVpnAllowed() ? isChecked : z1;
                vpnManager.updateState(new VpnController.VpnState(z2, z3, config.server));
                return;
        }
    }

    @Override
    public void onItemsLoaded(MediaInfoStore.QueueItem[] entries) {
        // Kind 19 (DownloadContextMenu's "play next"): the loaded items go right after the current one.
        MediaSession2 mediaSession2 = (MediaSession2) this.captured;
        int currentIndex = mediaSession2.player.getCurrentMediaItemIndex();
        // With no current item (-1), the queue is anchored at the timeline's first index.
        int index = currentIndex == -1 ? mediaSession2.player.getCurrentTimeline().getFirstWindowIndex(mediaSession2.player.getShuffleModeEnabled()) : currentIndex;
        mediaSession2.queue.update(index, entries);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((MenuHandler) this.captured).onMenuItemClick(item);
    }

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

    @Override
    public void onResult(boolean z) {
        ((ValueFunction) this.captured).invoke(z);
    }

    @Override
    public boolean test(Object obj) {
        PageRange[] current = (PageRange[]) this.captured;
        PageRange[] ranges = (PageRange[]) obj;
        int i = SaveAsPdfFragment.STATE_IDLE;
        boolean z = false;
        // Only applies while every page is selected.
        if (current.length == 1 && current[0].getStart() == 0 && current[0].getEnd() == Integer.MAX_VALUE) {
            boolean contiguous = true;
            int next = 0;
            for (PageRange range : ranges) {
                if (range.getStart() != next) {
                    contiguous = false;
                    break;
                }
                next = range.getEnd() + 1;
            }
            // True only when the new ranges run without gaps from page 0 and the last one ends
            // before page 100. For example, [0-4],[5-9] passes, while [0-4],[6-9] or [1-9] fails.
            // An empty array also passes, because its last end counts as 0.
            if (contiguous && (ranges.length == 0 ? 0 : ranges[ranges.length - 1].getEnd()) < 100) {
                z = true;
            }
            return z;
        }
        return z;
    }
}

/*
 * Bundles many small callbacks into one class: each interface method switches on code to decide
 * what to do with target, the object it acts on. The same code value means different things in
 * different methods, so an instance built for one interface is meaningful only through that
 * interface's method. For example, code 0 sets a fader view's alpha in onValueChanged but builds a
 * two-slot list in apply. Most cases cast target and the argument to fixed types, so a mismatched
 * code and target fails with a ClassCastException when called. The String constructor builds the
 * favorites title filter used by matches.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.favorites.SponsoredFavoritesUiController;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.privacy_monitor.PrivacyMonitorSheet;
import com.opera.api.Callback;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Locale;
import kotlin.Unit;

public final class SwitchCallback implements ValueListener, AsyncFunction, UiRequestRouter.RequestHandler, com.opera.android.favorites.FavoritesStore.FavoriteFilter, SheetMenu.Action, Mapper, UiEventListener, ViewUtils.Callback2 {
    // Selects the wrapped behaviour; also the title length limit of the filter.
    public final int code;
    /**
     * Object the selected case acts on; its type depends on code and on the method called.
     */
    public final Object target;

    public SwitchCallback(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    public SwitchCallback(String target) {
        this.code = 25;
        this.target = target;
    }

    @Override
    public final void onValueChanged(Object obj) {
        boolean z = true;
        int i = this.code;
        Object obj2 = this.target;
        int visibility = 0;
        switch (i) {
            case 0:
                BrowserActivity.ToolbarFader fader = (BrowserActivity.ToolbarFader) obj2;
                float progress = (Float) obj;
                // Progress is stored before the null check, so it is kept even when there is no
                // view to fade.
                fader.progress = progress;
                if (fader.view != null) {
                    // Alpha falls as progress rises; with a zero-height bottom bar it is also
                    // scaled by 1 - offset, so progress 0.25 and offset 0.5 give 0.75 times 0.5,
                    // that is 0.375.
                    float alpha = 1.0f - progress;
                    com.opera.android.bar.BottomBar tabManager = fader.this$0.bottomBar;
                    // The extra fade applies only when a bottom bar exists and has zero height.
                    if (tabManager == null || tabManager.getHeight() != 0) {
                        z = false;
                    }
                    if (z) {
                        alpha *= 1.0f - fader.offset;
                    }
                    fader.view.setAlpha(alpha);
                    return;
                }
                return;
            case 1:
                ((SponsoredFavoritesUiController) obj2).setActive((Boolean) obj);
                return;
            case 2:
                com.opera.android.favorites.SuggestedFavoritesController2 section = (com.opera.android.favorites.SuggestedFavoritesController2) obj2;
                com.opera.android.favorites.FavoritesAdapter adapter = section.adapter;
                if (adapter != null) {
                    // Only when the adapter exists is the style read from the section's source
                    // live data and applied.
                    adapter.setStyle(section.sourceLiveData.getValue());
                    return;
                }
                return;
            case 3:
                ((com.opera.android.feed.FeedRefresher) obj2).refresh();
                return;
            case 4:
                com.opera.android.feed.FeedInsetsController insetsController = (com.opera.android.feed.FeedInsetsController) obj2;
                View view = insetsController.contentView;
                // Top padding follows the current insets value and bottom padding is forced to 0,
                // while the side paddings are kept.
                view.setPadding(view.getPaddingLeft(), (Integer) insetsController.insets.getLiveData().getValue(), view.getPaddingRight(), 0);
                return;
            case 5:
                ((LiveScoreViewModel) obj2).refreshState();
                return;
            case 6:
                RpcObserverHub viewModel = (RpcObserverHub) obj2;
                Uri uri = (Uri) obj;
                // A null URI means there is nothing to observe.
                if (uri == null) {
                    z = false;
                }
                viewModel.enabledLiveData.setValue(Boolean.valueOf(z));
                return;
            case 7:
                TabGrid.Cell.onPositionChanged((TabGrid.Cell) obj2, (Integer) obj);
                return;
            case 8:
                PrivacyMonitorSheet sheet = (PrivacyMonitorSheet) obj2;
                String url = (String) obj;
                if (!UrlUtils.isWebUrl(Uri.parse(url))) {
                    // 8 is View.GONE: a URL that is not a web URL hides the icon, text and
                    // divider, otherwise all three are set to 0, View.VISIBLE.
                    visibility = 8;
                }
                sheet.binding.urlIcon.setVisibility(visibility);
                sheet.binding.urlText.setVisibility(visibility);
                sheet.binding.urlDivider.setVisibility(visibility);
                return;
            // Every code above 8 lands here.
            default:
                ((PagedDataBase) obj2).applyState((TabBuilder) obj);
                return;
        }
    }

    /** Code 2: the save sheet's snackbars (a replace offer) go on its queue as the other requests. */
    @Override
    public final void onSnackbar(com.opera.android.ui.SnackbarRequest request) {
        ((SaveSheet) target).enqueueTask(request);
    }

    @Override
    public final void handle(com.opera.android.ui.UiRequest request) {
        int i = this.code;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Code 0 forwards the request to the queue unchanged.
                com.opera.android.ui.UiRequestSink sink = (com.opera.android.ui.UiRequestQueue) obj;
                sink.submit(request);
                return;
            case 1:
            // Code 1 and any code other than 0 and 2 go to the downloads controller.
            default:
                ((DownloadsController) obj).onUiRequest(request);
                return;
            // The request must be a ViewRequest here, or the cast throws.
            case 2:
                ((SaveSheet) obj).enqueueTask((com.opera.android.ui.ViewRequest) request);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.code;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Pair pair = (Pair) obj;
                SlotList slots = new SlotArrayList();
                SlotValue first = (SlotValue) pair.first;
                // Slot 0 gets the pair's first value and slot 1 its second; the middle argument is
                // 1 for a present value and 0 for null.
                slots.set(0, first == null ? 0 : 1, first);
                SlotValue second = (SlotValue) pair.second;
                slots.set(1, second != null ? 1 : 0, second);
                return slots;
            default:
                // Any code but 0 builds an audio track menu entry whose label comes from the
                // track's format.
                com.opera.android.media.TrackSelectionController controller = (com.opera.android.media.TrackSelectionController) obj2;
                com.opera.android.media.TrackSelectionController.TrackOption option = (com.opera.android.media.TrackSelectionController.TrackOption) obj;
                com.google.android.exoplayer2.Format format = option.format;
                String label = controller.getTrackName(format);
                if (TextUtils.isEmpty(label)) {
                    // An empty track name falls back to the unknown-track string.
                    label = controller.resources.getString(R.string.audio_track_unknown);
                }
                int bitrate = format.bitrate;
                int channelCount = format.channelCount;
                // Without a usable channel count the label gets only the bitrate, if known,
                // divided by one million: 128000 becomes 0.128.
                if (channelCount == -1 || channelCount < 1) {
                    if (bitrate != -1) {
                        label = controller.resources.getString(R.string.audio_track_bitrate_label, label, Float.valueOf(bitrate / 1000000.0f));
                    }
                    return new com.opera.android.media.TrackMenu.Entry(label);
                }
                // Channel names are mono for 1, stereo for 2, the 5.1 string for 6 or 7, the 7.1
                // string for 8, and the generic surround string for any other count.
                String channelsLabel = channelCount != 1 ? channelCount != 2 ? (channelCount == 6 || channelCount == 7) ? controller.resources.getString(R.string.exo_track_surround_5_point_1) : channelCount != 8 ? controller.resources.getString(R.string.exo_track_surround) : controller.resources.getString(R.string.exo_track_surround_7_point_1) : controller.resources.getString(R.string.exo_track_stereo) : controller.resources.getString(R.string.exo_track_mono);
                // A known bitrate adds a third part to the label; otherwise only the name and
                // channels are combined.
                if (bitrate != -1) {
                    label = controller.resources.getString(R.string.audio_track_channels_bitrate_label, label, channelsLabel, Float.valueOf(bitrate / 1000000.0f));
                } else {
                    label = controller.resources.getString(R.string.audio_track_channels_label, label, channelsLabel);
                }
                return new com.opera.android.media.TrackMenu.Entry(label);
        }
    }

    @Override
    public final boolean matches(com.opera.android.favorites.FavoriteItem favorite) {
        String prefix = (String) this.target;
        // Folders never match, titles longer than code are rejected, and the prefix is compared
        // against the title lowercased in the default locale, so prefix must already be lowercase.
        return !favorite.isFolder() && favorite.getTitle().length() <= this.code && favorite.getTitle().toLowerCase(Locale.getDefault()).startsWith(prefix);
    }

    /** The chain step (ChainedTask runs Mapper.compute; TaskExecutor.postRunnable makes kind 7). */
    @Override
    public final Object compute(Object obj) {
        int i = this.code;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                com.opera.android.browser.RecentlyClosedTabs.TabRestoreRequest task = (com.opera.android.browser.RecentlyClosedTabs.TabRestoreRequest) obj3;
                File file = com.opera.android.browser.RecentlyClosedTabs.getStateFile(task.appContext, task.closedTab.tabId);
                DataInputStream dataInputStream = null;
                try {
                    // The stream is closed in finally on success and failure alike.
                    dataInputStream = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
                    return com.opera.android.browser.HistorySnapshot.readFrom(dataInputStream, task.listener, null);
                } catch (Exception unused) {
                    // A missing or unreadable state file restores nothing.
                    return null;
                } finally {
                    IoUtils.closeQuietly(dataInputStream);
                }
            case 1:
                PdfSaver.Request request = (PdfSaver.Request) obj3;
                Pair pair = (Pair) obj;
                // The pair carries a long in first and the PDF bytes in second.
                long longValue = (Long) pair.first;
                byte[] data = (byte[]) pair.second;
                OperaApplication.from(request.context).getCurrentAccount()
                        .startDownload(request.sourceUri, request.targetUri, "application/pdf", request.fileName, data, longValue, new IndexedCallback2(request, 5));
                // The done callback is cleared before it runs, so it fires at most once per
                // request.
                Callback<Boolean> callback = request.doneCallback;
                if (callback != null) {
                    request.doneCallback = null;
                    callback.onResult(Boolean.TRUE);
                }
                return null;
            case 2:
                return ((LiveScoreOpener) obj3).listProvider.get();
            case 3:
                OfflinePageManager source = (OfflinePageManager) obj3;
                Long id = (Long) obj;
                // A null id notifies no one.
                if (id == null) {
                    return null;
                }
                // Every observer hears of the changed id, in iteration order.
                Iterator<ItemEventSource.ItemListener> it = source.observers.iterator();
                while (true) {
                    Iterator<ItemEventSource.ItemListener> listenerIterator = it;
                    if (listenerIterator.hasNext()) {
                        listenerIterator.next().onItemChanged(id);
                    } else {
                        return null;
                    }
                }
            case 4:
                // SearchEngineManager.rename's second step: the engine the first step inserted joins
                // the list, then the default engine's host is published and listeners hear of it.
                SearchEngineManager batch = (SearchEngineManager) obj3;
                SuggestionProvider2 event = (SuggestionProvider2) obj;
                batch.engines.add(event);
                batch.onEnginesAdded();
                return null;
            case 5:
                ClearCategory.SizeCalculator calculator = (ClearCategory.SizeCalculator) obj3;
                long totalBytes = 0;
                Iterator it2 = calculator.items.iterator();
                while (it2.hasNext()) {
                    com.opera.android.downloads.DownloadEntry entry = (com.opera.android.downloads.DownloadEntry) it2.next();
                    // A progress total takes precedence over the stored size: one entry with a
                    // progress total of 300 and one with no progress but size 200 sum to 500.
                    TransferStats stats = entry.getProgress();
                    totalBytes += stats == null ? entry.size : stats.getTotalBytes();
                }
                return Long.valueOf(totalBytes);
            case 6:
                SearchViewModel refresher = (SearchViewModel) obj3;
                // Re-applies the repository's current query with mode 2; Unit is returned for
                // Kotlin callers.
                SearchViewModel.applyQueryWithDefaults(refresher, refresher.repository.getQuery(), 2);
                return Unit.INSTANCE;
            case 7:
                ((Runnable) obj3).run();
                return null;
            case 8:
                com.opera.android.touch.PairingTracker.Request pending = (com.opera.android.touch.PairingTracker.Request) obj3;
                Long l2 = (Long) obj;
                Callback callback2 = pending.callback;
                // The callback is kept after use, unlike the PDF request's done callback.
                if (callback2 != null) {
                    callback2.onResult(l2);
                }
                return null;
            case 9:
                com.opera.android.touch.FlowPairFragment fragment = (com.opera.android.touch.FlowPairFragment) obj3;
                fragment.qrBitmap = (Bitmap) obj;
                fragment.qrTask = null;
                // State is updated before refreshViews, so the views are drawn from the new
                // bitmap, the cleared task and error, and pair state 2.
                fragment.pairState = 2;
                fragment.errorText = null;
                fragment.refreshViews();
                return null;
            // Any code above 9 forwards the loader result to the target callback.
            default:
                ((Callback) obj3).onResult((com.opera.android.utilities.AsyncLoader.Result) obj);
                return null;
        }
    }

    // The player library's own listener event (play-when-ready changed, made by no app code) went.

    @Override
    public final void perform() {
        int i = this.code;
        Object obj = this.target;
        switch (i) {
            // Code 0 opens the menu button's sheet; every other code sets the main menu sheet's
            // behavior to state 3.
            case 0:
                ((com.opera.android.mainmenu.MenuButton) obj).sheet.setOpen(true);
                return;
            default:
                com.opera.android.mainmenu.MainMenuBottomSheetBehavior.from(((com.opera.android.mainmenu.MainMenuBottomSheetFragment) obj).binding.sheet).setState(3);
                return;
        }
    }

    /**
     * ViewUtils.addGlobalLayoutCallback's callback. Kind 0: PremiumPromoBinder's layout changed,
     * which it handles like a sheet state change. Kind 1 (the tablet main menu's header laid out)
     * is not told by its caller and does nothing.
     */
    @Override
    public final void onReady() {
        if (this.code == 0) {
            ((com.opera.android.mainmenu.PremiumPromoBinder) this.target).onSheetStateChanged();
        }
    }
}

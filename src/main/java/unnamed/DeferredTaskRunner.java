/*
 * Runs one of many deferred actions chosen by taskId, each acting on a payload that the chosen
 * branch casts to the type it expects. The creator must pair each id with a payload of the
 * matching type, or the cast throws ClassCastException when run() executes. Ids 0 to 4 return at
 * once and ids 5 to 28 each have their own branch. Every other id, negative ones included, takes
 * the default branch. No state is kept between runs beyond the two final fields.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.opera.android.BrowserActivity;
import com.opera.android.DeferredAppLinkHandler;
import com.opera.android.OperaApplication;
import com.opera.android.RootView;
import com.opera.android.ViewCollector;
import com.opera.android.ViewTracker;
import com.opera.android.WindowEventDispatcher;
import com.opera.android.browser.BrowserTab;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.custom_views.OperaEditText;
import com.opera.android.firebase.OperaFirebaseMessagingService;
import com.opera.android.firebase.PushManager;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.referrer.ReferrerResolver;
import com.opera.android.media.MediaPlaybackController;
import com.opera.android.startup.ContentWrapperLayout;
import com.opera.android.startup.fragments.PushedContentFetchFragment;
import com.opera.android.suggested_sites.SuggestedSitesRefresher;
import com.opera.android.suggestion.CompactSuggestionView;
import com.opera.android.suggestion.Suggestion;
import com.opera.android.widget.ThumbScroller;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.crypto.spec.SecretKeySpec;

public final class DeferredTaskRunner implements Runnable {
    /**
     * Selects the branch in run() and is fixed at construction.
     */
    public final int taskId;
    /**
     * Its runtime type must match the branch that taskId selects.
     */
    public final Object payload;

    public DeferredTaskRunner(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                // Kinds 0-4 were library internals with no maker: the social SDK's gatekeeper fetch error and
                // ExoPlayer's DRM, DASH, progressive-period and player-view callbacks.
                return;
            case 5:
                PendingUrlRequest request = (PendingUrlRequest) obj;
                UrlConnectionLoader loader = new UrlConnectionLoader();
                String url = request.url;
                // Only http and https URLs are fetched; anything else, including null, ends the
                // task without any callback.
                if (URLUtil.isNetworkUrl(url)) {
                    try {
                        URLConnection connection = new URL(url).openConnection();
                        Handler handler = loader.handler;
                        Runnable runnable = loader.timeoutRunnable;
                        // Removing before re-posting keeps a single pending timeout and restarts
                        // it at the full UrlConnectionLoader.timeoutMillis delay.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, UrlConnectionLoader.timeoutMillis);
                        loader.readConnection(connection, request, 20);
                        return;
                    } catch (Throwable unused) {
                        return;
                    }
                }
                return;
            case 6:
                BrowserActivity browserActivity = (BrowserActivity) obj;
                browserActivity.startupSequence.scheduler.flush();
                browserActivity.startupSequence.finish();
                return;
            case 7:
                DeferredAppLinkHandler deferredAppLinkHandler = (DeferredAppLinkHandler) obj;
                // Only state 2 advances to 3; any other state is left alone, so running this task
                // again changes nothing.
                if (deferredAppLinkHandler.state == 2) {
                    deferredAppLinkHandler.state = 3;
                    return;
                }
                return;
            case 8:
                ((Action) obj).perform();
                return;
            case 9:
                RootView rootView = (RootView) obj;
                // Cleared before the attach check, so the pending mark is dropped even when the
                // view has been detached.
                rootView.updatePending = false;
                if (rootView.isAttachedToWindow()) {
                    ViewTracker viewTracker = rootView.viewTracker;
                    // The tracked entries are rebuilt only when marked dirty, then ordered by
                    // ItemOrderComparator; an empty view map leaves the list empty.
                    if (viewTracker.dirty) {
                        viewTracker.dirty = false;
                        ArrayList entries = viewTracker.entries;
                        entries.clear();
                        if (!viewTracker.viewMap.isEmpty()) {
                            ViewCollector viewCollector = new ViewCollector(viewTracker);
                            ViewUtils.visitViews(viewTracker.root, View.class, viewCollector);
                            Collections.sort(entries, new ItemOrderComparator());
                        }
                    }
                    // The color starts as opaque black, and each tracked entry's getIndex() value
                    // is alpha-blended over it in sorted order; the result is then multiplied by
                    // the status bar tint.
                    int color = Color.BLACK;
                    // The loop reads viewTracker.entries even when nothing was rebuilt, reusing
                    // the last sorted list.
                    for (ViewTracker.TrackedEntry entry : (ArrayList<ViewTracker.TrackedEntry>) viewTracker.entries) {
                        color = CommonUtils.alphaBlend(color, entry.view.getIndex());
                    }
                    int tintedColor = CommonUtils.multiplyColors(color, rootView.statusBarTint.state.color);
                    WindowEventDispatcher windowEventDispatcher = rootView.windowDispatcher;
                    if (windowEventDispatcher != null) {
                        boolean isLight = CommonUtils.isLight(tintedColor);
                        Window window = windowEventDispatcher.window;
                        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                        // Sets bit 8192 for a light color and clears it otherwise; for example, 0
                        // becomes 8192 when light, and 8192 & -8193 gives 0 when dark.
                        int newVisibility = isLight ? systemUiVisibility | 8192 : systemUiVisibility & (-8193);
                        // The decor view is written and the dispatcher notified only when the
                        // value actually changes.
                        if (systemUiVisibility != newVisibility) {
                            window.getDecorView().setSystemUiVisibility(newVisibility);
                            windowEventDispatcher.dispatch();
                        }
                        int flagsToClear;
                        int flagsToAdd;
                        // In immersive mode the status bar is forced to black, and a fixed flag
                        // set is cleared with nothing added.
                        if (rootView.immersive) {
                            WindowEventDispatcher windowEventDispatcher2 = rootView.windowDispatcher;
                            Window window2 = windowEventDispatcher2.window;
                            if (Color.BLACK != window2.getStatusBarColor()) {
                                window2.setStatusBarColor(Color.BLACK);
                                windowEventDispatcher2.dispatch();
                            }
                            flagsToClear = -1946157056;
                            flagsToAdd = 0;
                        } else {
                            // Any outstanding transparency request overrides the computed tint
                            // with color 0, which is fully transparent.
                            if (rootView.transparencyRequests != 0) {
                                tintedColor = 0;
                            }
                            WindowEventDispatcher windowEventDispatcher2 = rootView.windowDispatcher;
                            Window window2 = windowEventDispatcher2.window;
                            if (tintedColor != window2.getStatusBarColor()) {
                                window2.setStatusBarColor(tintedColor);
                                windowEventDispatcher2.dispatch();
                            }
                            flagsToAdd = -2013265920;
                            flagsToClear = 67108864;
                        }
                        WindowEventDispatcher windowEventDispatcher3 = rootView.windowDispatcher;
                        Window window3 = windowEventDispatcher3.window;
                        WindowManager.LayoutParams attributes = window3.getAttributes();
                        boolean added;
                        // Flags are added only if some of them are missing and cleared only if
                        // some are present, so a second run with unchanged state does no window
                        // work.
                        if (flagsToAdd != 0 && (attributes.flags & flagsToAdd) != flagsToAdd) {
                            window3.addFlags(flagsToAdd);
                            added = true;
                        } else {
                            added = false;
                        }
                        boolean changed;
                        if (flagsToClear != 0 && (attributes.flags & flagsToClear) != 0) {
                            window3.clearFlags(flagsToClear);
                            changed = true;
                        } else {
                            changed = added;
                        }
                        // changed is true if either step touched the flags; the dispatch and the
                        // inset request then each happen once.
                        if (changed) {
                            windowEventDispatcher3.dispatch();
                        }
                        if (changed) {
                            ViewCompat.Api20Impl.requestApplyInsets(rootView);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                BackupHelper.BackupRestoreController backupRestoreController = (BackupHelper.BackupRestoreController) obj;
                backupRestoreController.getClass();
                // Whether this temporary file exists in the app's files directory decides which
                // path is taken.
                File file = new File(backupRestoreController.helper.context.getFilesDir(), ".prot.tmp");
                boolean exists = file.exists();
                SharedPreferencesSupplier prefsSupplier = backupRestoreController.prefsSupplier;
                TaskExecutor taskExecutor = backupRestoreController.executor;
                if (exists) {
                    // With a stored key the file is restored right away; without one, the file is
                    // handed to a background task instead.
                    SecretKeySpec key = BackupHelper.loadKey(prefsSupplier.get(), backupRestoreController.keyProvider);
                    if (key != null) {
                        backupRestoreController.restoreFromFile(file, key);
                        return;
                    } else {
                        taskExecutor.submitBackground(new SwitchingCallbackAdapter(backupRestoreController, 0)).execute(file);
                        return;
                    }
                }
                // With no file, an existing preference named "k" means there is nothing to do;
                // otherwise a background task is started.
                if (prefsSupplier.get().contains("k")) {
                    return;
                }
                taskExecutor.postOnBackground(new ViewTaskRunnable(backupRestoreController, 7)).buildAndRun(null);
                return;
            case 11:
                ((BrowserActivity.StartupTask) obj).complete();
                return;
            case 12:
                ((BrowserTab) obj).pendingLoad.execute();
                return;
            case 13:
                ThumbScrollerController controller = (ThumbScrollerController) obj;
                // The four old values are kept so the thumb is refreshed only when one of them has
                // changed.
                int oldThumbTop = controller.thumbTop;
                int oldBottomInset = controller.bottomInset;
                int oldContentHeight = controller.contentHeight;
                int oldViewportHeight = controller.viewportHeight;
                ScrollMetrics metrics = controller.scrollMetrics();
                ScrollContent scrollContent = controller.content;
                // Worked example: a header of 100 with hasHeader true and scrollOffset 40.2 give
                // scrolled = 100 - 41 = 59. An extent of 500 then gives visible = 441.
                int topInset = scrollContent.hasHeader() ? scrollContent.headerHeight() : 0;
                int scrolled = scrollContent.headerHeight() - ((int) Math.ceil(metrics.scrollOffset));
                int visible = metrics.extent() - scrolled;
                int footerHeight = controller.content.footerHeight();
                // range is the content length in pixels minus the visible part; continuing the
                // example, 2000 px gives 2000 - 441 = 1559.
                int range = ((int) Math.ceil(metrics.toPixels(metrics.contentLength))) - visible;
                ThumbScroller thumbScroller = controller.scroller;
                thumbScroller.getClass();
                // Continuing: 59 / 1559 ≈ 0.038 after clamping to 0..1. A track of 800 height, no
                // padding, minus the 100 header, a 50 footer and a 40 thumb is 610, so the thumb
                // top is 100 + 23 = 123.
                controller.thumbTop = topInset + ((int) (MathUtils.clamp(((float) scrolled) / range, 0.0f, 1.0f)
                        * (thumbScroller.getHeight() - thumbScroller.getPaddingTop() - thumbScroller.getPaddingBottom() - topInset - footerHeight - thumbScroller.thumb.getHeight())));
                controller.bottomInset = controller.content.footerHeight();
                controller.contentHeight = controller.scrollMetrics().contentHeight();
                controller.viewportHeight = controller.scrollMetrics().viewportHeight();
                // Changes are pushed to the scroller only while its state is 1; in any other state
                // the new values are stored but refreshThumb is not called.
                if ((oldThumbTop != controller.thumbTop || oldBottomInset != controller.bottomInset || oldContentHeight != controller.contentHeight || oldViewportHeight != controller.viewportHeight) && thumbScroller.state == 1) {
                    thumbScroller.refreshThumb();
                }
                // The pending action runs once, when content is ready, and is cleared only after
                // it returns, so if it throws it stays pending.
                if (controller.pendingAction != null && scrollContent.isReady()) {
                    controller.pendingAction.run();
                    controller.pendingAction = null;
                    return;
                }
                return;
            case 14:
                ((ContinueOnBookingManager) obj).hideIfEmpty();
                return;
            case 15:
                View view = (OperaEditText) obj;
                // The keyboard is shown only for an enabled view that is still attached to a
                // window; otherwise the task does nothing.
                if (view.isEnabled()) {
                    if (ViewCompat.Api19Impl.isAttachedToWindow(view)) {
                        ViewUtils.showKeyboard(view.getContext(), view);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                ((LiveScoreViewModel) obj).sessionSource.get().refresh();
                return;
            case 17:
                // Turns off every push channel registered with the application's Firebase tracker.
                Iterator<PushManager.PushChannel> channelIterator = OperaApplication.fromContext(((OperaFirebaseMessagingService) obj).getApplicationContext()).getFirebaseTracker().channels.values().iterator();
                while (channelIterator.hasNext()) {
                    channelIterator.next().setEnabled(false);
                }
                return;
            case 18:
                ((ScheduledWork.Job) obj).execute();
                return;
            case 19:
                MediaPlaybackController mediaController = ((MediaPlaybackController.ReleaseTask) obj).owner;
                // finished is set before dispatch, so callbacks already see the controller as
                // finished.
                mediaController.finished = true;
                mediaController.callbacks.dispatch(mediaController.session);
                return;
            case 20:
                RunnableBatch runnableBatch = (RunnableBatch) obj;
                // The scheduled task reference is dropped before the runnables run in list order,
                // so the batch no longer appears scheduled while they execute.
                runnableBatch.scheduledTask = null;
                Iterator runnableIterator = runnableBatch.runnables.iterator();
                while (runnableIterator.hasNext()) {
                    ((Runnable) runnableIterator.next()).run();
                }
                return;
            case 21:
                DataSavingsDialog dataSavingsDialog = (DataSavingsDialog) obj;
                SettingsListener settingsCallback = dataSavingsDialog.updateCallback;
                dataSavingsDialog.settings.removeListener(settingsCallback);
                return;
            case 22:
                ((PrivacySettingsViewModel) obj).refreshState();
                return;
            case 23:
                Runnable pendingCallback = ((ContentWrapperLayout) obj).pendingCallback;
                // The callback is not cleared here, so each run of this task invokes it again.
                if (pendingCallback != null) {
                    pendingCallback.run();
                    return;
                }
                return;
            case 24:
                ReferrerResolver referrerResolver = (ReferrerResolver) obj;
                // An already resolved referrer makes the task return without reading any source.
                if (referrerResolver.isResolved()) {
                    return;
                }
                String referrer = ObjectUtils.convert(6, InstallReferrerHelper.getReferrerBySource(referrerResolver.context, 1));
                String trimmed = null;
                // A null or blank referrer counts as missing; otherwise surrounding whitespace is
                // trimmed, so "  abc " becomes "abc".
                if (referrer != null && !TextUtils2.isBlank(referrer)) {
                    trimmed = kotlin.text.StringsKt.trim(referrer).toString();
                }
                if (trimmed == null) {
                    // Re-checked so that no listener is registered for a resolver that is already
                    // resolved.
                    if (referrerResolver.isResolved()) {
                        return;
                    }
                    // Wait for a referrer to arrive, using the latest one if already known
                    ReferrerListener listener = new ReferrerListener(referrerResolver);
                    ReferrerState state = ReferrerSources.instance;
                    // The listener is added before the current value is read; if setting a value
                    // notifies listeners, a value arriving between the two steps still reaches it.
                    state.listeners.add(listener);
                    ReferrerState.Value current;
                    synchronized (state.lock) {
                        current = state.current;
                    }
                    if (current != null) {
                        listener.onValue(current);
                    }
                    referrerResolver.pendingListener = listener;
                    return;
                }
                // A referrer found at once is handed over directly, and no listener is registered.
                referrerResolver.onReferrer(trimmed);
                return;
            case 25:
                ((OnboardingFragment2.PageAction) obj).run();
                return;
            case 26:
                PushedContentFetchFragment pushedContentFetchFragment = (PushedContentFetchFragment) obj;
                pushedContentFetchFragment.finishFetch(false);
                return;
            case 27:
                SuggestedSitesRefresher suggestedSitesRefresher = (SuggestedSitesRefresher) obj;
                suggestedSitesRefresher.getClass();
                // The refresh work is not done here but posted to the manager's task queue as
                // DispatchCallback8 kind 18.
                suggestedSitesRefresher.manager.taskQueue.post(new DispatchCallback8(suggestedSitesRefresher, 18));
                return;
            case 28:
                CompactSuggestionView.ChipHolder chipHolder = (CompactSuggestionView.ChipHolder) obj;
                CompactSuggestionView compactSuggestionView = chipHolder.view;
                SuggestionListener suggestionListener = compactSuggestionView.selectionListener;
                // Selection happens only when both a listener and a suggestion are set; otherwise
                // the task does nothing.
                if (suggestionListener != null) {
                    Suggestion suggestion = chipHolder.suggestion;
                    if (suggestion != null) {
                        compactSuggestionView.selectSuggestion(suggestion, suggestionListener, true);
                        return;
                    }
                }
                return;
            default:
                // Kind 29, the suggestion list's customize button: its CustomizeListener is the
                // CallbackBinder(adapter, itemView) that opens the search settings.
                ((CallbackBinder) ((SuggestionListAdapter.CustomizeViewHolder.CustomizeListener) obj)).showMenu();
                return;
        }
    }
}

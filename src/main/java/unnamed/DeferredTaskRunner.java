package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
import com.opera.android.startup.ContentWrapperLayout;
import com.opera.android.suggested_sites.SuggestedSitesRefresher;
import com.opera.android.suggestion.CompactSuggestionView;
import com.opera.android.suggestion.Suggestion;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.crypto.spec.SecretKeySpec;

/**
 * One Runnable type for many deferred tasks. taskId selects the branch, and the payload must have
 * the type that branch casts to, or run throws ClassCastException.
 */
public final class DeferredTaskRunner implements Runnable {
    public final int taskId;
    public final Object payload;

    public DeferredTaskRunner(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        // Any id outside 0 to 28, including a negative one, falls to the default branch.
        switch (i) {
            // Kinds 0 (GatekeeperStore.RequestCallback), 1 and 4 (the player library's own DRM and UI lambdas),
            // 2 (DashMediaSource's refresh), 3 (TrackPreparer), 5 (PendingUrlRequest/UrlConnectionLoader), 6
            // (BrowserActivity.startupSequence), 8 (Action), 13 (ThumbScrollerController), 18
            // (ScheduledWork.Job), 19 (MediaPlaybackController.ReleaseTask), 20 (RunnableBatch), 24
            // (ReferrerResolver/ReferrerListener) and 26 (PushedContentFetchFragment.finishFetch) have no maker
            // in the tree or the first commit: they went with their missing classes and members.
            case 7:
                DeferredAppLinkHandler deferredAppLinkHandler = (DeferredAppLinkHandler) obj;
                // Only state 2 moves to 3; every other state is left unchanged.
                if (deferredAppLinkHandler.state == 2) {
                    deferredAppLinkHandler.state = 3;
                    return;
                }
                return;
            case 9:
                RootView rootView = (RootView) obj;
                // The pending flag is cleared first, so an update requested during this pass can
                // be scheduled again.
                rootView.updatePending = false;
                if (rootView.isAttachedToWindow()) {
                    ViewTracker viewTracker = rootView.viewTracker;
                    // Entries are rebuilt and sorted only when marked dirty; otherwise the cached
                    // order is reused.
                    if (viewTracker.dirty) {
                        viewTracker.dirty = false;
                        ArrayList arrayList = viewTracker.entries;
                        arrayList.clear();
                        if (!viewTracker.viewMap.isEmpty()) {
                            ViewCollector viewCollector = new ViewCollector(viewTracker);
                            ViewUtils.visitViews(viewTracker.root, View.class, viewCollector);
                            Collections.sort(arrayList, new ItemOrderComparator());
                        }
                    }
                    // Starts from opaque black (0xFF000000) and alpha-blends each entry's overlay
                    // in sorted order. The result is then multiplied by the status bar tint.
                    int i6 = -16777216;
                    for (ViewTracker.TrackedEntry entry : (ArrayList<ViewTracker.TrackedEntry>) viewTracker.entries) {
                        i6 = CommonUtils.alphaBlend(i6, entry.view.getIndex());
                    }
                    int multiplyColors = CommonUtils.multiplyColors(i6, rootView.statusBarTint.state.color);
                    WindowEventDispatcher windowEventDispatcher = rootView.windowDispatcher;
                    if (windowEventDispatcher != null) {
                        boolean isLight = CommonUtils.isLight(multiplyColors);
                        Window window = windowEventDispatcher.window;
                        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                        // 0x2000 is the platform light-status-bar visibility bit. It is set for a
                        // light color and cleared otherwise, and only a real change is dispatched.
                        int i7 = isLight ? systemUiVisibility | 8192 : systemUiVisibility & (-8193);
                        if (systemUiVisibility != i7) {
                            window.getDecorView().setSystemUiVisibility(i7);
                            windowEventDispatcher.dispatch();
                        }
                        int flagsToClear;
                        int flagsToAdd;
                        if (rootView.immersive) {
                            WindowEventDispatcher windowEventDispatcher2 = rootView.windowDispatcher;
                            Window window2 = windowEventDispatcher2.window;
                            // In immersive mode the status bar is forced to opaque black, and all
                            // bits of 0x8C000000 are cleared with nothing added.
                            if (-16777216 != window2.getStatusBarColor()) {
                                window2.setStatusBarColor(-16777216);
                                windowEventDispatcher2.dispatch();
                            }
                            flagsToClear = -1946157056;
                            flagsToAdd = 0;
                        } else {
                            // Any transparency request forces color 0, which is fully transparent.
                            if (rootView.transparencyRequests != 0) {
                                multiplyColors = 0;
                            }
                            WindowEventDispatcher windowEventDispatcher2 = rootView.windowDispatcher;
                            Window window2 = windowEventDispatcher2.window;
                            if (multiplyColors != window2.getStatusBarColor()) {
                                window2.setStatusBarColor(multiplyColors);
                                windowEventDispatcher2.dispatch();
                            }
                            // Adds 0x88000000 and clears 0x04000000. The two masks share no bits.
                            flagsToAdd = -2013265920;
                            flagsToClear = 67108864;
                        }
                        WindowEventDispatcher windowEventDispatcher3 = rootView.windowDispatcher;
                        Window window3 = windowEventDispatcher3.window;
                        WindowManager.LayoutParams attributes = window3.getAttributes();
                        boolean added;
                        // Flags are added only if some bit of the mask is missing, and cleared
                        // only if some bit is set. This avoids needless window updates.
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
                        // A single dispatch and insets request cover either kind of flag change.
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
                // An existing temp file means a restore is pending. With a stored key it is
                // restored directly; without one it goes to a background task.
                File file = new File(backupRestoreController.helper.context.getFilesDir(), ".prot.tmp");
                boolean exists = file.exists();
                SharedPreferencesSupplier activityWrapper = backupRestoreController.prefsSupplier;
                TaskExecutor taskExecutor = backupRestoreController.executor;
                if (exists) {
                    SecretKeySpec loadKey = BackupHelper.loadKey((SharedPreferences) activityWrapper.get(), backupRestoreController.keyProvider);
                    if (loadKey != null) {
                        backupRestoreController.restoreFromFile(file, loadKey);
                        return;
                    } else {
                        taskExecutor.submitBackground(new SwitchingCallbackAdapter(backupRestoreController, 0)).execute(file);
                        return;
                    }
                }
                // With no temp file, the background task runs only while the "k" preference is
                // absent.
                if (((SharedPreferences) activityWrapper.get()).contains("k")) {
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
            case 14:
                ((ContinueOnBookingManager) obj).hideIfEmpty();
                return;
            case 15:
                View view = (OperaEditText) obj;
                // The keyboard is shown only for an enabled field that is attached to a window.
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
                // Disables every registered push channel.
                Iterator<PushManager.PushChannel> it2 = OperaApplication.fromContext(((OperaFirebaseMessagingService) obj).getApplicationContext()).getFirebaseTracker().channels.values().iterator();
                while (it2.hasNext()) {
                    it2.next().setEnabled(false);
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
                Runnable runnable2 = ((ContentWrapperLayout) obj).pendingCallback;
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
            case 25:
                ((OnboardingFragment2.PageAction) obj).run();
                return;
            case 27:
                SuggestedSitesRefresher suggestedSitesRefresher = (SuggestedSitesRefresher) obj;
                suggestedSitesRefresher.getClass();
                suggestedSitesRefresher.manager.taskQueue.post(new DispatchCallback8(suggestedSitesRefresher, 18));
                return;
            case 28:
                CompactSuggestionView.ChipHolder chipHolder = (CompactSuggestionView.ChipHolder) obj;
                CompactSuggestionView compactSuggestionView = chipHolder.view;
                SuggestionListener suggestionListener = compactSuggestionView.selectionListener;
                // Selection happens only when both a listener and a suggestion are present.
                if (suggestionListener != null) {
                    Suggestion suggestion = chipHolder.suggestion;
                    if (suggestion != null) {
                        compactSuggestionView.selectSuggestion(suggestion, suggestionListener, true);
                        return;
                    }
                }
                return;
            default:
                ((CallbackBinder) ((SuggestionListAdapter.ViewHolder.ClickHandler) obj)).invoke();
                return;
        }
    }
}

/*
 * Bundles many small actions into one Runnable type: taskId picks the action run performs, and
 * target is cast to the type that action needs. Ids 0 through 16 each have their own case. Any
 * other value falls to the default, which treats target as a ZOrderedList. A target of the wrong
 * type for its id fails with ClassCastException only when run.
 */
package unnamed;

import J.N;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.suggested_sites.SuggestedSitesModel;
import com.opera.android.tabui.TabGalleryController;
import com.opera.android.touch.QrScanFragment;
import com.opera.android.touch.RestClient;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.TouchDevices;
import com.opera.android.touch.TouchSessions;
import com.opera.android.wallet2.WalletRpc;

import java.util.Collections;

import org.chromium.base.ApplicationStatus;
import org.chromium.content.browser.AppWebMessagePort;
import org.chromium.content.browser.LauncherThread;

public final class UiTaskRunner implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * Arguments come target first, then id.
     */
    public UiTaskRunner(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                SelectableFragment selectableFragment = (SelectableFragment) this.target;
                MenuItem menuItem = selectableFragment.selectAllItem;
                if (menuItem != null) {
                    // The select entry is shown only while something is selectable; the menu item
                    // may be null.
                    menuItem.setVisible(selectableFragment.selectionController.selectableCount > 0);
                }
                // Invalidating the action mode makes it refresh its menu for the new selection
                // state.
                androidx.appcompat.view.ActionMode binding = selectableFragment.pendingBinding;
                if (binding != null) {
                    binding.invalidate();
                    return;
                }
                return;
            case 1:
                ((SearchView) this.target).clearFocus();
                return;
            case 2:
                DelayedLaunchFragment delayedLaunchFragment = (DelayedLaunchFragment) this.target;
                int i = DelayedLaunchFragment.INITIAL_STATE;
                delayedLaunchFragment.getListener().onLaunchReady();
                return;
            case 3:
                SuggestedSitesManager suggestedSitesManager = (SuggestedSitesManager) this.target;
                SuggestedSitesModel suggestedSitesModel = suggestedSitesManager.model;
                // All six repository sources report into one Merger, each through its own callback
                // type. The merger passes its result on through a ResultRouter built on the model.
                ResultRouter resultRouter = new ResultRouter(suggestedSitesModel, 17);
                SitesRepository repository = suggestedSitesModel.historyRepo;
                SitesRepository.Merger merger = new SitesRepository.Merger(resultRouter);
                repository.firstSource.fetch(new CallbackDispatcher(merger, 23));
                repository.secondSource.fetch(new DispatchCallback9(merger, 14));
                repository.thirdSource.fetch(new SwitchCallback5(merger, 16));
                repository.fourthSource.fetch(new SwitchDispatcher(merger, 12));
                repository.fifthSource.fetch(new IndexedDispatcher(merger, 8));
                repository.sixthSource.fetch(new DispatchCallback8(merger, 17));
                // A pending refresh posts a settings update only when at least one of the two
                // flags is on. The pending mark is cleared in both cases.
                if (suggestedSitesManager.needsRefresh) {
                    SiteSettingsSync settingsSync = suggestedSitesManager.settings;
                    boolean booleanValue = settingsSync.primaryEnabled.get().booleanValue();
                    boolean booleanValue2 = settingsSync.secondaryEnabled.get().booleanValue();
                    if (booleanValue || booleanValue2) {
                        settingsSync.post(new SettingsUpdate(settingsSync, booleanValue, booleanValue2));
                    }
                    suggestedSitesManager.needsRefresh = false;
                    return;
                }
                return;
            case 4:
                ((TabGalleryController) this.target).updateSnackbarOffset(false);
                return;
            case 5:
                RestClient.RetryingCall retryingCall = (RestClient.RetryingCall) this.target;
                // A cancelled call is not retried. Otherwise a fresh call replaces the stored one
                // and is enqueued with the RetryingCall itself as its callback.
                if (!retryingCall.cancelled) {
                    Call newCall = retryingCall.newCall();
                    retryingCall.call = newCall;
                    newCall.enqueue(retryingCall);
                    return;
                }
                return;
            case 6:
                QrScanFragment qrScanFragment = (QrScanFragment) this.target;
                int i2 = QrScanFragment.DEFAULT_FLAGS;
                // Permission is requested and the scanning state updated only while scanning is
                // not active.
                if (!qrScanFragment.scanningActive) {
                    qrScanFragment.requestCameraPermission();
                    qrScanFragment.updateScanning();
                    return;
                }
                return;
            case 7:
                ((SignInManager.DeviceTokenSignIn) this.target).complete(Boolean.TRUE);
                return;
            case 8:
                TouchDevices touchDevices = (TouchDevices) this.target;
                // Clears the device list before notifying, so listeners see the empty list.
                touchDevices.setDevices(Collections.emptyList());
                touchDevices.notifyListeners();
                return;
            case 9:
                ((TouchSessions.SessionListener) this.target).onSessionsChanged();
                return;
            case 10:
                TranslateController translateController = (TranslateController) this.target;
                String from = translateController.getLanguageName(translateController.getSelectedLanguage());
                TranslationSettings translationSettings = translateController.translator;
                SettingKey settingKey = translationSettings.targetLanguage;
                // The target language is chosen lazily from the preferred languages and cached on
                // the translator for later runs.
                if (settingKey == null) {
                    settingKey = translationSettings.languages.getPreferred(true);
                    translationSettings.targetLanguage = settingKey;
                }
                String to = translateController.getLanguageName(settingKey);
                // A null target name becomes an empty string for the displayed state, while
                // requestTranslation receives it as it is.
                translateController.translationState.setValue(to == null ? "" : to);
                translateController.stateManager.requestTranslation(from, to);
                return;
            case 11:
                CompletionGate gate = (CompletionGate) this.target;
                // Each run takes one from remaining, and onComplete runs only on the run that
                // reaches exactly 0 while released is set. With remaining at 2 and released true,
                // the second run fires it.
                int remaining = gate.remaining - 1;
                gate.remaining = remaining;
                if (gate.released && remaining == 0) {
                    Runnable runnable = gate.onComplete;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ((AbstractLoader.Task) this.target).deliverResult();
                return;
            case 13:
                WalletRpc walletRpc = (WalletRpc) this.target;
                N.MN$YRlSd(walletRpc);
                return;
            case 14:
                ((DeferredAction) this.target).run();
                return;
            case 15:
                AppWebMessagePort appWebMessagePort = (AppWebMessagePort) this.target;
                if (appWebMessagePort.a != 0L) {
                    appWebMessagePort.b = true;
                    N.MJ$gNv5y(appWebMessagePort.a);
                    return;
                }
                return;
            case 16:
                Sampler sampler = (Sampler) this.target;
                boolean enabled = true;
                // enabled stays true only while the application state is 1 or 2. The state
                // listener below is registered either way.
                if (ApplicationStatus.getStateForApplication() != 1 && ApplicationStatus.getStateForApplication() != 2) {
                    enabled = false;
                }
                sampler.enabled = enabled;
                ApplicationStatus.d(new SamplerStateListener(sampler));
                if (sampler.enabled) {
                    // Exponentially distributed delay with a mean of one minute
                    long round = Math.round(Math.log(sampler.random.nextDouble()) * -1.0 * 60000L);
                    LauncherThread.b.postDelayed(sampler.handler, round);
                    return;
                }
                return;
            default:
                // Every id without its own case lands here, not only 17.
                ZOrderedList.applyPendingLayout((ZOrderedList) this.target);
                return;
        }
    }
}

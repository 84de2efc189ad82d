/*
 * Runs one deferred action chosen by kind. The constructor captures the kind and two objects, and
 * run casts those objects to whatever that kind expects. The actions include reporting an audio
 * sink error, rewriting the cached OMID script, fetching the advertising id, updating translation
 * settings and forwarding results to callbacks. Kinds 0 through 13 each have their own case, and
 * every other value falls to the network-change case. If the captured objects do not match the
 * kind, run fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.autofill.AutofillManager;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.AdvertisingInfoProvider;
import com.opera.api.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

import org.chromium.base.TraceEvent;
import org.chromium.content.app.ContentChildProcessServiceDelegate;
import org.chromium.net.NetworkChangeNotifierAutoDetect;

public final class TaskRunnable4 implements Runnable {
    public final Object message;
    public final int kind;
    public final Object invoker;

    /**
     * The first object becomes invoker, the int becomes kind, and the second object becomes
     * message, which is the reverse of how they are read later.
     */
    public TaskRunnable4(Object obj, int i, Object obj2) {
        this.kind = i;
        this.invoker = obj;
        this.message = obj2;
    }

    // Each kind runs a different deferred action on the two captured objects.
    @Override
    public final void run() {
        // Used only by kind 1, to record whether the script file was fully written.
        boolean written = true;
        switch (this.kind) {
            case 0:
                AudioEventListener.EventDispatcher eventDispatcher = (AudioEventListener.EventDispatcher) this.invoker;
                Exception exc = (Exception) this.message;
                int i = MediaUtil.sdkInt;
                // The error reaches the listener on whatever thread runs this runnable.
                eventDispatcher.listener.onAudioSinkError(exc);
                return;
            case 1:
                OmidScriptUpdater updater = (OmidScriptUpdater) this.invoker;
                OmidScript script = (OmidScript) this.message;
                updater.getClass();
                AppExecutors companion = AppExecutors.INSTANCE;
                File access = AdUtils.getCachedFile("omsdk_v1.js", 1);
                if (access != null) {
                    // Any old copy is deleted before the new content is written, so a failed write
                    // leaves a missing or partial file rather than the stale one.
                    if (access.exists()) {
                        access.delete();
                    }
                    String str = script.content;
                    Charset forName = Charset.forName("UTF-8");
                    // Try-with-resources closes the writer even when append fails.
                    try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(access), forName)) {
                        outputStreamWriter.append(str);
                    } catch (IOException | OutOfMemoryError unused) {
                        written = false;
                    }
                    // Only a successful write records the script's lastModified and rebuilds the
                    // loader's cached value, so a failed write leaves the old timestamp and cache
                    // in place.
                    if (written) {
                        long lastModified = script.lastModified;
                        AppContextHolder.context.getSharedPreferences("ad_config", 0).edit()
                                .putLong("OmIdJsLibLastModified", lastModified).apply();
                        Lazy cache = OmsdkScriptLoader.scriptLoader;
                        // The cache's lock is held while it is rebuilt, so other code that
                        // synchronizes on it never sees a half-updated value.
                        synchronized (cache) {
                            cache.value = cache.initialize();
                        }
                    }
                }
                return;
            case 2:
                DeviceInfo2.DeviceInfoTask deviceInfoTask = (DeviceInfo2.DeviceInfoTask) this.invoker;
                Context context = (Context) this.message;
                int state = DeviceInfoHelper.initState;
                // The advertising id is fetched asynchronously, and the result goes to a
                // SwitchCallback4 of kind 1 that holds the task and the context.
                AdvertisingInfoProvider.fetchAdvertisingId(new SwitchCallback4(deviceInfoTask, 1, context));
                return;
            case 3:
                ((AutofillManager) this.invoker).getCreditCards((Callback) this.message);
                return;
            case 4:
                ((AutofillActionsImpl) this.invoker).openActivityWithIds(CardsSettingsFragment.class, (int[]) this.message);
                return;
            case 5:
                SettingsManager settingsManager = (SettingsManager) this.invoker;
                BrowserEventSink eventSink = (BrowserEventSink) this.message;
                // The tracker_blocker setting is set to 0 before the event sink is told, at low
                // priority, with default details.
                settingsManager.setIntSetting(0, "tracker_blocker");
                eventSink.onUnitEvent(Priority3.low, BrowserEventSink.UnitDetails.DEFAULT);
                return;
            case 6:
                EntryStore entryStore = (EntryStore) this.invoker;
                StoreEntry storeEntry = (StoreEntry) this.message;
                // put replaces any entry with the same key, and then a new list of all current
                // entries is published.
                entryStore.entries.put(storeEntry.key, storeEntry);
                entryStore.publish(Lists.newArrayListFrom(entryStore.entries.values()));
                return;
            case 7:
                ((Callback) this.invoker).onResult(((com.opera.android.favorites.FavoriteFolder) (com.opera.android.favorites.FavoriteItem) this.message).children);
                return;
            case 8:
                com.opera.android.touch.RestClient.RetryingCall retryingCall = (com.opera.android.touch.RestClient.RetryingCall) this.invoker;
                retryingCall.callback.onResult((CodedError) this.message);
                return;
            case 9:
                com.opera.android.touch.FlowMessenger.RedirectResolver redirectResolver = (com.opera.android.touch.FlowMessenger.RedirectResolver) this.invoker;
                // A canceled resolver drops the resolved string without calling its callback.
                if (!redirectResolver.canceled) {
                    redirectResolver.resultCallback.onResult((String) this.message);
                    return;
                }
                return;
            case 10:
                com.opera.android.touch.FlowPairFragment flowPairFragment = (com.opera.android.touch.FlowPairFragment) this.invoker;
                int i2 = com.opera.android.touch.FlowPairFragment.UNSET;
                // Each queued runnable goes through runOrQueue in list order.
                for (Runnable runOrQueue : (ArrayList<Runnable>) this.message) {
                    flowPairFragment.runOrQueue(runOrQueue);
                }
                return;
            case 11:
                TranslateController translateController = (TranslateController) this.invoker;
                SettingKey settingKey = (SettingKey) this.message;
                TranslationSettings translationSettings = translateController.translator;
                // Settings are written and listeners notified only when the target language
                // actually changes, but pending work is cancelled and a translation of the active
                // tab is requested either way.
                if (!settingKey.equals(translationSettings.targetLanguage)) {
                    translationSettings.targetLanguage = settingKey;
                    translationSettings.keyData.update(settingKey);
                    translationSettings.notifyChanged();
                }
                translateController.stateManager.cancel();
                translateController.onTranslationRequested(1, translateController.tabs.activeTab);
                return;
            case 12:
                FragmentUtils.PendingState pendingState = (FragmentUtils.PendingState) this.invoker;
                ((View) this.message).getContext();
                if (pendingState.pending) {
                    com.opera.android.SecureWindowCounter stateHolder = pendingState.state;
                    // Only a level of exactly 1 is raised to 2, and only while the pending flag is
                    // set; other levels stay as they are.
                    if (stateHolder.level == 1) {
                        stateHolder.setLevel(2);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ((ContentChildProcessServiceDelegate) (Object) ((DelegateHolder) this.invoker).delegate).getClass();
                synchronized (NativeLibraryLoader.instance.monitor) {
                    TraceEvent event = TraceEvent.scoped("LibraryLoader.preloadAlreadyLocked", null);
                    if (event != null) {
                        event.close();
                    }
                    return;
                }
            default:
                NetworkChangeNotifierAutoDetect networkChangeNotifierAutoDetect = (NetworkChangeNotifierAutoDetect) this.invoker;
                Runnable runnable = (Runnable) this.message;
                // The runnable runs only while networkChangeNotifierAutoDetect.j is true;
                // otherwise it is dropped.
                if (networkChangeNotifierAutoDetect.j) {
                    runnable.run();
                    return;
                }
                return;
        }
    }
}

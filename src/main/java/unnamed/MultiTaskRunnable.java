package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.opera.android.account.auth.AuthClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.chromium.base.Callback;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several unrelated tasks chosen by kind; arg1 to arg3 are cast to the types that kind
 * expects, so a mismatched argument throws ClassCastException in run.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MultiTaskRunnable(int typeId, Object a1, Object a2, Object a3) {
        this.kind = typeId;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = (Context)this.arg1;
                String applicationId = (String)this.arg2;
                String featureKey = (String)this.arg3;
                
                // Cached settings are read and parsed before the fresh request; the cached copy
                // only decides whether the update message flag gets set below.
                SharedPreferences SharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                String getString = SharedPreferences.getString(applicationId, null);
                AppSettings store1 = null;
                // A stored value that is not valid JSON is dropped silently and leaves store1
                // null, the same as having no cache.
                if (!JsonUtils2.isNullOrEmpty(getString)) {
                    if (getString == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(getString);
                    } catch (JSONException unused) {
                        JsonUtils2 jsonUtils2 = JsonUtils2.INSTANCE;
                        AppContext appcontext = AppContext.INSTANCE;
                        jsonObject = null;
                    }
                    if (jsonObject != null) {
                        store1 = GatekeeperStore.parseSettings(featureKey, jsonObject);
                    }
                }
                JSONObject settings = GatekeeperStore.requestSettings();
                GatekeeperStore.parseSettings(featureKey, settings);
                // The fresh settings replace the cached entry for applicationId even when the
                // cached entry parsed fine.
                SharedPreferences.edit().putString(applicationId, settings.toString()).apply();
                if (store1 != null) {
                    String enumClass = store1.updateMessage;
                    // The flag is set at most once per process and only for a non-empty update
                    // message from the cached settings.
                    if (!GatekeeperStore.updateMessageShown && enumClass != null && enumClass.length() > 0) {
                        GatekeeperStore.updateMessageShown = true;
                    }
                }
                JSONObject keyObject = GatekeeperFetcher.requestGatekeepers();
                Context appContext = AppContext.getApplicationContext();
                // The gatekeeper key embeds featureKey, so a key of "x" is stored as
                // com.facebook.internal.APP_GATEKEEPERS.x.
                String SharedPreferences2 = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", Arrays.copyOf(new Object[] { featureKey }, 1));
                appContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(SharedPreferences2, keyObject.toString()).apply();
                GatekeeperFetcher.parseGatekeepers(featureKey, keyObject);

                // Activates app event tracking for the application context
                AppActivator aa = AppActivator.INSTANCE;
                Context activationContext = AppContext.getApplicationContext();
                String appId = AppContext.getApplicationId();
                // Activation runs only when enabled and the application context really is an
                // Application; otherwise this whole block is skipped and the load state is still
                // published.
                if (ActivationSettings.isEnabled() && activationContext instanceof Application) {
                    Application application = (Application) activationContext;
                    ScheduledThreadPoolExecutor scheduledExecutor = BackgroundExecutors.scheduledExecutor;
                    // Thrown before any activation work starts, so nothing is queued when the SDK
                    // is not initialized.
                    if (!AppContext.isInitialized()) {
                        throw new SdkException("The Facebook sdk must be initialized before calling activateApp");
                    }
                    ActivationTracker tracker = ActivationTracker.INSTANCE;
                    // The activation task is queued only once; the executor is created lazily and
                    // must exist afterwards.
                    if (!ActivationTracker.started) {
                        if (BackgroundExecutors.getExecutor() == null) {
                            BackgroundExecutors.INSTANCE.createExecutor();
                        }
                        Executor executor = BackgroundExecutors.getExecutor();
                        if (executor == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        executor.execute(new ActivationTask(0));
                    }
                    SessionInitializer initializer = SessionInitializer.INSTANCE;
                    // Each guarded step is skipped when its class is disabled, and a failure
                    // inside it is handed to CrashShield instead of aborting the rest of
                    // activation.
                    if (!CrashShield.isDisabled(SessionInitializer.class)) {
                        try {
                            if (!SessionInitializer.initialized.get()) {
                                SessionInitializer.INSTANCE.initialize();
                            }
                        } catch (Throwable throwable) {
                            CrashShield.handleThrowable(SessionInitializer.class, throwable);
                        }
                    }
                    AppContext sdk = AppContext.INSTANCE;
                    if (!CrashShield.isDisabled(AppContext.class)) {
                        try {
                            Context applicationContext = application.getApplicationContext();
                            AppContext.getExecutor().execute(new AppActivationTask(applicationContext, 0, appId));
                            FeatureManager toggles = FeatureManager.INSTANCE;
                            // On-device event work needs the toggle, device support and an enabled
                            // guard all at once.
                            if (FeatureManager.isEnabled(FeatureManager.Feature.OnDeviceEventProcessing) && OnDeviceProcessing.isSupported() && !CrashShield.isDisabled(OnDeviceProcessing.class)) {
                                try {
                                    Context trackingContext = AppContext.getApplicationContext();
                                    AppContext.getExecutor().execute(new OnDeviceEventTask(0, trackingContext, "com.facebook.sdk.attributionTracking", appId));
                                } catch (Throwable throwable) {
                                    CrashShield.handleThrowable(OnDeviceProcessing.class, throwable);
                                }
                            }
                        } catch (Throwable throwable) {
                            CrashShield.handleThrowable(AppContext.class, throwable);
                        }
                    }
                    LifecycleTracker.startTracking(application, appId);
                }

                // SUCCESS is reported only if settings for featureKey ended up in settingsMap;
                // listeners are told after that.
                GatekeeperStore.loadingState.set(GatekeeperStore.settingsMap.containsKey(featureKey) ? GatekeeperStore.LoadState.SUCCESS : GatekeeperStore.LoadState.ERROR);
                GatekeeperStore.INSTANCE.notifyListeners();
                return;
            }
            case 1: {
                ViewModelAction.Pending pending = (ViewModelAction.Pending)this.arg1;
                ViewModelAction action = (ViewModelAction)this.arg2;
                ActionListener listener = (ActionListener)this.arg3;

                action.dispatch(pending.first, pending.second, listener);
                return;
            }
            case 2: {
                AuthClient.ResultHandler handler = (AuthClient.ResultHandler)this.arg1;
                LoginInfo response = (LoginInfo)this.arg2;
                CookieStore callback = (CookieStore)this.arg3;

                // The login result is built with the state of the owner's pending request at
                // delivery time.
                AuthClient.deliverResult(handler.outer, AuthClient.toLoginResult(response, handler.outer.pendingRequest.state), callback, null);
                return;
            }
            case 3: {
                OfflinePageManager cachedImages1 = (OfflinePageManager)this.arg1;
                String imageUrl1 = (String)this.arg2;
                Bitmap input = (Bitmap)this.arg3;

                // Stores the bitmap as PNG under the hash of its url
                File imageFile = new File(cachedImages1.directory, Integer.toString(imageUrl1.hashCode()));
                FileOutputStream fileOutput = null;
                try {
                    fileOutput = new FileOutputStream(imageFile);
                    // Compression errors are ignored; the path update below still runs even if the
                    // file was not fully written.
                    input.compress(Bitmap.CompressFormat.PNG, 100, fileOutput);
                } catch (IOException unused) {
                } finally {
                    // Runs even when opening the stream failed and fileOutput is still null.
                    IoUtils.closeQuietly(fileOutput);
                }

                String path = imageFile.getPath();
                ReadingImagePathUpdater updater = new ReadingImagePathUpdater(cachedImages1, imageUrl1, path);
                TaskExecutor cachedExecutor = cachedImages1.dispatcher;
                ChainedTask.ChainBuilder chain = cachedExecutor.submitValue(updater);
                chain.chainTo(cachedExecutor.submitBackground(new SwitchCallback(cachedImages1, 3)));
                ChainedTask task = new ChainedTask<>(chain);
                // The chained task is kept in the cache's task list after being built.
                cachedImages1.tasks.add(task);
                return;
            }
            default: {
                CallbackNotifier notifier = (CallbackNotifier)this.arg1;
                Callback callback = (Callback)this.arg3;
                // Reference comparison: the callback fires only if the notifier still holds the
                // exact object this task was created with.
                if (notifier.value == this.arg2) {
                    org.chromium.base.b list = notifier.observers;
                    if (list.g) {
                        list.c.getClass();
                    }
                    // A callback removed before this task ran is not called.
                    if (list.b.contains(callback)) {
                        callback.onResult(notifier.value);
                    }
                }
                return;
            }
        }
    }
}

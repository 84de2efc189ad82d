/*
 * Runs one of many unrelated small actions, chosen by taskId, against target. Every case casts
 * target to the type it expects, so the caller must pair each id with the matching object, or run
 * throws ClassCastException. Ids 0 to 28 have their own cases, and any other id reaches the
 * default branch. Several cases only hand further work on, to an executor (2), a staged scheduler
 * (8), the main thread (13) or a Handler (23). The only state is the two final fields, so running
 * one instance again repeats the same action.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import com.melritra.GraphRequest;
import com.evlefen.messagetemplates.controllers.RichHtmlController;
import com.browser.operb.R;
import com.opera.android.RootView;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.defaultbrowser.DefaultBrowserHelper;
import com.opera.android.downloads.DownloadViewHolder;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.favorites.FavoritesAdapter;
import com.opera.android.feed.FeedRefreshTimer;
import com.opera.android.startup.InitialStartupService;
import com.opera.android.startup.WelcomeActivity;
import com.opera.android.touch.PairingFlow;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.MainThread;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of several small deferred actions, selected by {@code taskId}, on {@code target}.
 */
public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run; values outside 0 to 28, including negative ones, run the default
     * branch.
     */
    public final int taskId;
    /**
     * Its type must match what the chosen case casts it to.
     */
    public final Object target;

    public RunnableTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((ScheduledWork) this.target).perform();
                return;
            case 1: {
                // Reports device info for the app and stores whether app indexing is enabled.
                String appId = (String) this.target;
                // The whole step is skipped while CrashShield reports AppIndexingManager as
                // crashing, and any Throwable inside goes to CrashShield.handleThrowable instead
                // of leaving run.
                if (!CrashShield.isObjectCrashing(AppIndexingManager.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        Context context = AppContext.getApplicationContext();
                        AttributionIdentifiers identifiers = AttributionIdentifiers.COMPANION.fetch(context);
                        // The array is positional: model, advertiser id or an empty string, a
                        // literal "0", the emulator flag as "1" or "0", and then language_country,
                        // such as en_US.
                        JSONArray extInfo = new JSONArray();
                        String model = Build.MODEL;
                        extInfo.put(model == null ? "" : model);
                        // The first check guards against null identifiers before getAdvertiserId
                        // is called twice.
                        if ((identifiers == null ? null : identifiers.getAdvertiserId()) != null) {
                            extInfo.put(identifiers.getAdvertiserId());
                        } else {
                            extInfo.put("");
                        }
                        extInfo.put("0");
                        extInfo.put(DeviceUtils.isEmulator() ? "1" : "0");
                        Locale locale = null;
                        // The locale comes from the resources configuration; any exception, or a
                        // null result, falls back to Locale.getDefault.
                        try {
                            locale = AppContext.getApplicationContext().getResources().getConfiguration().locale;
                        } catch (Exception e) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        extInfo.put(locale.getLanguage() + "_" + locale.getCountry());
                        String extInfoString = extInfo.toString();
                        bundle.putString("device_session_id", AppIndexingManager.getDeviceSessionId());
                        bundle.putString("extinfo", extInfoString);
                        // The path is the app id followed by /app_indexing_session; an app id of
                        // "123" gives "123/app_indexing_session". Locale.US keeps the formatting
                        // independent of the device locale.
                        JSONObject response = GraphRequest.c.i(String.format(Locale.US, "%s/app_indexing_session",
                                Arrays.copyOf(new Object[]{appId}, 1)), bundle, null).c().b_3;
                        AtomicBoolean indexingEnabled = AppIndexingManager.indexingEnabled;
                        // A null response, or a missing field, counts as disabled.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false));
                        if (!indexingEnabled.get()) {
                            // When indexing is disabled, the device session id is dropped; when it
                            // is enabled, a present viewIndexer is scheduled.
                            AppIndexingManager.deviceSessionId = null;
                        } else {
                            ViewIndexer viewIndexer = AppIndexingManager.viewIndexer;
                            if (viewIndexer != null) {
                                viewIndexer.schedule();
                            }
                        }
                        AppIndexingManager.isCheckingSession = false;
                    } catch (Throwable e) {
                        CrashShield.handleThrowable(AppIndexingManager.class, e);
                    }
                }
                return;
            }
            case 2: {
                BackgroundLoader loader = (BackgroundLoader) this.target;
                // Loading is moved onto the loader's own executor, not run on this thread.
                LoaderTask task = new LoaderTask(loader, 0);
                loader.executor.execute(task);
                return;
            }
            case 3:
                RichHtmlController.b((RichHtmlController) this.target);
                return;
            case 4: {
                PendingCounter counter = (PendingCounter) this.target;
                // update runs after the decrement, so it sees the new count.
                counter.pendingCount--;
                counter.update();
                return;
            }
            case 5: {
                ThumbnailBinder binder = (ThumbnailBinder) this.target;
                ViewGroup.LayoutParams layoutParams = binder.previewView.getLayoutParams();
                Context context = binder.context;
                // The preview gets a size of 100 by 75 dp through DisplayUtils.dpToPx;
                // requestLayout is needed for the changed LayoutParams to take effect.
                layoutParams.width = DisplayUtils.dpToPx(context, 100.0F);
                binder.previewView.getLayoutParams().height = DisplayUtils.dpToPx(context, 75.0F);
                binder.previewView.requestLayout();
                return;
            }
            case 6: {
                RootView rootView = (RootView) this.target;
                // Clears the flag and removes any pending layoutRunnable from the main thread.
                rootView.layoutScheduled = false;
                MainThread.removeCallbacks(rootView.layoutRunnable);
                return;
            }
            case 7: {
                AutofillLoader loader = (AutofillLoader) this.target;
                // Each run creates a new AutofillManager and passes it with the loader to the
                // callback that receives the data.
                AutofillManager manager = new AutofillManager();
                manager.requestData(new BoundCallback(loader, 2, manager));
                return;
            }
            case 8: {
                // The backup thread waits on the holder until the task it posts here fills it, once
                // the browser core is ready (start-up stage 1).
                PasswordManagerHolder holder = (PasswordManagerHolder) this.target;
                FeatureFlags.schedule(1, new DeferredRunnable(holder, 8));
                return;
            }
            case 9: {
                DialogRequest.Handle handle = (DialogRequest.Handle) this.target;
                // The finished flag makes the callback fire at most once; a handle that has
                // already finished is left alone, and this path always reports CANCELLED.
                if (!handle.finished) {
                    handle.finished = true;
                    UiRequestCoordinator.UiRequest.DismissReason result = UiRequestCoordinator.UiRequest.DismissReason.CANCELLED;
                    handle.callback.onFinished(result);
                }
                return;
            }
            case 10:
                AnimationController.finish(((AnimationController.Entry) this.target).animation);
                return;
            case 11:
                ((ContentFragment) this.target).refreshContent();
                return;
            case 12:
                ((ContinueOnBookingManager) this.target).hideIfEmpty();
                return;
            case 13: {
                DefaultBrowserHelper helper = (DefaultBrowserHelper) this.target;
                Context context = helper.context;
                // Both repositories are queried even on an unsupported device, and that device
                // still gets UNKNOWN. Otherwise both true gives DEFAULT; primary alone gives
                // PARTIAL_PRIMARY, for example true and false; secondary alone gives
                // PARTIAL_SECONDARY; neither gives NOT_DEFAULT.
                boolean primaryDefault = new DefaultBrowserRepository(context, false).isDefault();
                boolean secondaryDefault = new DefaultBrowserRepository(context, true).isDefault();
                DefaultBrowserStatus status = !helper.isSupportedDevice() ? DefaultBrowserStatus.UNKNOWN
                        : primaryDefault && secondaryDefault ? DefaultBrowserStatus.DEFAULT
                        : primaryDefault ? DefaultBrowserStatus.PARTIAL_PRIMARY
                        : secondaryDefault ? DefaultBrowserStatus.PARTIAL_SECONDARY
                        : DefaultBrowserStatus.NOT_DEFAULT;
                // The status is computed off the main thread, then posted back to it.
                MainThread.post(new ValueRunnable(status, 19));
                return;
            }
            case 14: {
                // The network is gone: running downloads pause until it is back.
                DownloadNetworkCallback callback = (DownloadNetworkCallback) this.target;
                callback.service.onConnectionLost();
                return;
            }
            case 15: {
                DownloadViewHolder holder = ((DownloadViewHolder.PendingTask) this.target).holder;
                // Rebinds the holder to the download it currently holds.
                holder.bind(holder.download);
                return;
            }
            case 16: {
                SaveSheet sheet = (SaveSheet) this.target;
                // The toast is queued on the sheet, not shown directly.
                sheet.enqueueTask(new ToastRequest(R.string.download_starting, 2500));
                return;
            }
            case 17: {
                FavoritesAdapter adapter = (FavoritesAdapter) this.target;
                // Cleared before the readiness check, so an early return still leaves no refresh
                // recorded as scheduled.
                adapter.scheduledRefresh = null;
                HashMap pendingItems = adapter.boundHolders;
                // Only apply once every pending item is ready.
                for (Map.Entry entry : (Set<Map.Entry>) pendingItems.entrySet()) {
                    // One false value stops the task; for example, {A: true, B: false} leaves the
                    // map and both holders untouched.
                    if (!(Boolean) entry.getValue()) {
                        return;
                    }
                }
                for (FavoritesAdapter.BaseViewHolder item : (Set<FavoritesAdapter.BaseViewHolder>) pendingItems.keySet()) {
                    item.resetState();
                }
                // The map is emptied only after every holder is reset, and the completion runnable
                // is cleared after it runs, so it fires once for each completed set.
                pendingItems.clear();
                Runnable onCompleted = adapter.pendingRunnable;
                if (onCompleted != null) {
                    onCompleted.run();
                    adapter.pendingRunnable = null;
                }
                return;
            }
            case 18: {
                FeedRefreshTimer timer = (FeedRefreshTimer) this.target;
                // Reset before scheduleRefresh() so that it can schedule the next run.
                timer.scheduled = false;
                timer.scheduleRefresh();
                return;
            }
            case 19: {
                CopyLinkHandler handler = (CopyLinkHandler) this.target;
                // A missing clipboard service means nothing is copied; the entry text serves as
                // both the clip label and its content.
                ClipboardManager clipboard = (ClipboardManager) handler.getContext().getSystemService("clipboard");
                if (clipboard != null) {
                    String text = handler.entry.text;
                    clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                }
                return;
            }
            case 20: {
                RpcObserverHub hub = (RpcObserverHub) this.target;
                JsonRpcClient connection = hub.currentConnection;
                // No ping is sent when there is no connection. The reply re-arms the timer.
                if (connection != null) {
                    // The ping sends an empty parameter list, and its reply goes to the hub's
                    // session callback.
                    connection.request("ping", Collections.emptyList(), hub.sessionCallback);
                }
                return;
            }
            case 21: {
                // The socket is gone: a waiting reader gets null, the end of the stream.
                WebSocketListenerImpl listener = (WebSocketListenerImpl) this.target;
                listener.webSocket = null;
                listener.deliverPending();
                return;
            }
            case 22:
                return;
            case 23: {
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.target;
                // The check is moved onto the thread behind the monitor's Handler.
                PostedRunnable runnable = new PostedRunnable(monitor, 9);
                monitor.handler.post(runnable);
                return;
            }
            case 24:
                // The engines dropped from the list lose their stored icons.
                for (SuggestionProvider2 provider : (List<SuggestionProvider2>) this.target) {
                    provider.deleteIconFile();
                }
                return;
            case 25: {
                // The account refresh is done: a later resume may start another one.
                SyncSettingsFragment fragment = (SyncSettingsFragment) this.target;
                fragment.cancellationSignal = null;
                fragment.updateViews();
                return;
            }
            case 26: {
                // Deletes leftover shared files.
                Context context = (Context) this.target;
                try {
                    ShareFileFilter filter = new ShareFileFilter();
                    // listFiles returns null when the share directory is missing or cannot be
                    // read, and the null check covers that; the results of delete are ignored.
                    File[] files = new File(StorageUtils.getCacheDir(context), "share").listFiles(filter);
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            files[i].delete();
                        }
                    }
                } catch (IOException e) {
                }
                return;
            }
            case 27: {
                InitialStartupService service = (InitialStartupService) this.target;
                // The notification's tap intent opens WelcomeActivity with the install-complete
                // action, using request code 0.
                Intent intent = new Intent(service, WelcomeActivity.class);
                intent.setAction("com.opera.android.startup.INSTALL_COMPLETE_NOTIFICATION");
                PendingIntent activity = PendingIntent.getActivity(service, 0, intent, 67108864);
                NotificationBuilder builder = NotificationBuilders.create(true, "installation",
                                new NotificationId(R.id.startup_request_complete_notification, null))
                        .setContentIntent(activity).setSmallIcon(R.drawable.icon);
                builder.setText(service.getString(R.string.start_finished_request_notification_text,
                        service.getString(R.string.app_name_title)));
                // The settings flag is set before the notification is posted. Android replaces an
                // earlier notification with the same id, so posting this one again shows a single
                // entry.
                AppComponents.getSettings().markInstallNotificationShown();
                ((NotificationManager) service.getSystemService("notification"))
                        .notify(R.id.startup_request_complete_notification, builder.build());
                // The service stops itself once the notification is out.
                service.stopSelf();
                return;
            }
            case 28:
                ((Tracker) this.target).reporter.record("startup#fps");
                return;
            default:
                ((PairingFlow) this.target).complete();
                return;
        }
    }
}

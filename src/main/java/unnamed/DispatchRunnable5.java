/*
 * Runs one deferred action picked by an integer code, casting the stored target to the type that
 * code expects and calling into it. Callers build an instance with a target and a code and hand it
 * to something that runs it later, such as the main thread or a background poster; code 16
 * re-posts a fresh instance of itself. The longest branch handles an incoming push message: it
 * either adds it to a capped per-subscription queue in shared preferences, starts a background
 * service with it, or schedules a background task carrying it. The code and the target's runtime
 * type must match, or the cast in run() throws ClassCastException.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LoggingProperties;
import android.util.SparseArray;

import com.browser.operb.R;
import com.google.firebase.messaging.RemoteMessage;
import com.opera.android._ads.AdManager;
import com.opera.android._ads.AdsLoader2;
import com.opera.ad.mraid.MRAIDView;
import com.opera.android.LibraryBootstrap;
import com.opera.android.autofill.PasswordManager;
import com.opera.android.bar.UrlPatterns;
import com.opera.android.bar.TopToolbarContainer;
import com.opera.android.browser.chromium.ChromiumControlsHost;
import com.opera.android.downloads.NetworkStateMonitor;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.favorites.FavoritesAdapter;
import com.opera.android.favorites.FavoritesBridge;
import com.opera.android.feed.FeedPage;
import com.opera.android.pushmessaging.GCMBackgroundService;
import com.opera.android.startup.fragments.PushedContentFetchFragment;
import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionListCallback;
import com.opera.android.utilities.MainThread;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.chromium.base.ThreadUtils;
import org.chromium.components.background_task_scheduler.TaskInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred actions on its target, selected by {@code type}.
 */
public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the branch in run(): codes 0 to 28 have their own cases, and any other value falls
     * to the default, which treats the target as a task-queue entry.
     */
    public final int type;
    /**
     * The object acted on; it is never null-checked before the cast, and its class must be the one
     * the branch for this type casts to.
     */
    public final Object target;
    public DispatchRunnable5(Object obj, int i) { this.type = i; this.target = obj; }

    @Override
    public final void run() {
        int dtype = type;
        Object dtarget = target;
        switch (dtype) {
            case 0:
                ((FavoriteItemView) dtarget).applyPendingUpdate();
                return;
            case 1:
                {
                    MRAIDView host = (MRAIDView) dtarget;
                    int n = MRAIDView.instanceCounter;
                    host.getClass();
                }
                break;
            case 2:
                {
                    final UrlLoadTask request = (UrlLoadTask) dtarget;
                    String url = request.urlSupplier.get();
                    // URLs that match the special-URL pattern go to the request's own handler; all
                    // others go straight to the engine's loader with the callback's params and
                    // listener. The supplier is called once for the check and again for the load.
                    if (!UrlPatterns.SPECIAL_URL.matcher(url).find()) {
                        final BrowserEngine engine = request.engine;
                        String url2 = request.urlSupplier.get();
                        final LoadCallback2 callback = request.callback;
                        engine.loader.load(url2, callback.params, callback.listener);
                        return;
                    }
                    request.handleSpecialUrl();
                }
                break;
            case 3:
                {
                    // A periodic progress poll for a video ad. It reports time milestones and
                    // percentage milestones through the tracker, and a per-milestone flag on the
                    // controller keeps each one to a single report.
                    VideoController.ProgressPoller svc = (VideoController.ProgressPoller) dtarget;
                    final VideoController wrapper = svc.outer;
                    MediaPlayerAdapter player = wrapper.player;
                    // Without a player the branch breaks out and nothing is tracked.
                    if (player != null) {
                        long pos = 0;
                        // If the position can't be read in the player's current state, the
                        // IllegalStateException is swallowed and pos stays 0, so no time milestone
                        // fires on this poll.
                        try {
                            pos = player.player.getCurrentPosition();
                        } catch (IllegalStateException e) { }
                        long sec = TimeUnit.MILLISECONDS.toSeconds(pos);
                        // The else-if lets at most one time milestone fire per poll, checking 15 s
                        // first. If the first poll sees 20 s with neither reported, 15 s is
                        // reported now and 2 s on the next poll.
                        if (sec >= 15L && !wrapper.reported15s) {
                            wrapper.tracker.track(AdEvent2.VIDEO_PROGRESS_15S);
                            wrapper.reported15s = true;
                        } else if (sec >= 2L && !wrapper.reported2s) {
                            wrapper.tracker.track(AdEvent2.VIDEO_PROGRESS_2S);
                            wrapper.reported2s = true;
                        }
                        int duration = 0;
                        MediaPlayerAdapter currentPlayer = wrapper.player;
                        currentPlayer.getClass();
                        // A failed duration read also leaves its default of 0 in place.
                        try {
                            duration = currentPlayer.player.getDuration();
                        } catch (IllegalStateException e) { }
                        // The position is scaled to a whole percent of the duration. For example,
                        // pos 45000 ms and duration 60000 ms give 4500000 / 60000 = 75, which
                        // selects the third-quartile branch if that milestone hasn't been reported
                        // yet.
                        int percent = (int) (pos * 100.0F / (long) duration);
                        // As with time, at most one quartile event fires per poll, highest first.
                        // A quartile passed over because a higher one fired is reported on a later
                        // poll while its flag is still false.
                        if (percent >= 97 && !wrapper.reported97Percent) {
                            wrapper.tracker.track(AdEvent2.VIDEO_PROGRESS_97_PERCENT);
                            wrapper.reported97Percent = true;
                        } else if (percent >= 75 && !wrapper.reportedThirdQuartile) {
                            wrapper.tracker.track(AdEvent2.VIDEO_THIRDQUARTILE);
                            wrapper.reportedThirdQuartile = true;
                        } else if (percent >= 50 && !wrapper.reportedMidpoint) {
                            wrapper.tracker.track(AdEvent2.VIDEO_MIDPOINT);
                            wrapper.reportedMidpoint = true;
                        } else if (percent >= 25) {
                            if (!wrapper.reportedFirstQuartile) {
                                wrapper.tracker.track(AdEvent2.VIDEO_FIRSTQUARTILE);
                                wrapper.reportedFirstQuartile = true;
                            }
                        }
                        return;
                    }
                }
                break;
            case 4:
                {
                    final TabSwitchGestureHandler gesture = (TabSwitchGestureHandler) dtarget;
                    // The tab view fades out over 100 ms and then runs an end action built with
                    // code 9. Any pending guarded callback is removed from the main thread,
                    // flagged done and dropped from the handler.
                    gesture.tabView.animate().setDuration(100L).alpha(0).withEndAction(new AnimationEndRunnable(gesture, 9));
                    TabSwitchGestureHandler.GuardedRunnable pending = gesture.pendingCallback;
                    if (pending != null) {
                        MainThread.removeCallbacks(pending);
                        pending.done = true;
                        gesture.pendingCallback = null;
                    }
                }
                return;
            case 5:
                {
                    AdManager ad = (AdManager) dtarget;
                    // The current ad count is passed to the loader, which uses it to decide
                    // whether to load more.
                    int adCount = ad.countAds();
                    ((AdsLoader2) ad.host).maybeLoad(adCount);
                }
                return;
            case 6:
                {
                    // The maker (AdsEventLogger) hands the AdSeenTracker: its one scheduled save.
                    AdSeenTracker tracker = (AdSeenTracker) dtarget;
                    // Cleared before saving, so a change made meanwhile schedules a new save.
                    tracker.saveTask = null;
                    // The storage receives a copy, so later changes do not alter what it saves.
                    tracker.storage.save(tracker.lastSeen.clone());
                }
                return;
            case 7:
                {
                    SuggestionRequest request = (SuggestionRequest) dtarget;
                    request.getClass();
                    // Completes the request with an empty suggestion list. The callback field is
                    // cleared before the call, so this path delivers at most one result to it.
                    List<Suggestion> suggestions = Collections.emptyList();
                    SuggestionListCallback callback = request.callback;
                    if (callback != null) { request.callback = null; callback.onSuggestions(suggestions); }
                    return;
                }
            case 8:
                {
                    PasswordManagerHolder pm = (PasswordManagerHolder) dtarget;
                    pm.getClass();
                    // Builds a result callback for this holder with code 1 and starts an
                    // asynchronous password fetch that reports back through it.
                    PasswordResultCallback callback = new PasswordResultCallback(pm, 1);
                    pm.passwordManager.getClass();
                    PasswordManager.fetchPasswords(callback);
                    return;
                }
            case 9:
                {
                    TopToolbarContainer toolbar = (TopToolbarContainer) dtarget;
                    TopToolbarContainer.ControlsHost host = toolbar.controlsHost;
                    // With no controls host attached nothing happens. Otherwise the host is taken
                    // to be a ChromiumControlsHost, and its render view handle and the
                    // top-controls layer id are passed to a native call.
                    if (host != null) {
                        ChromiumControlsHost chromiumHost = (ChromiumControlsHost) host;
                        long compositorLong = chromiumHost.renderView.b;
                        N.M_RC1fyW(compositorLong, R.id.top_controls_layer_id);
                    }
                    return;
                }
            case 10:
                {
                    MessageDispatcher handler = (MessageDispatcher) dtarget;
                    handler.getClass();
                    // A message with what = 4 and no handler is obtained from the message pool and
                    // passed to the dispatcher.
                    Message msg = Message.obtain(null, 4);
                    handler.dispatch(msg);
                }
                return;
            case 11:
                ((BitmapCapture) dtarget).setState(2);
                return;
            case 12:
                {
                    TimedPushListener.TimeoutCallback timeout = (TimedPushListener.TimeoutCallback) dtarget;
                    // The timeout task is cleared before the delegate runs, so the callback no
                    // longer looks pending while its result is delivered through onResult.
                    timeout.timeoutTask = null;
                    Object result = timeout.delegate.invoke();
                    timeout.onResult(result);
                }
                return;
            case 13:
                {
                    NetworkStateMonitor monitor = (NetworkStateMonitor) dtarget;
                    // The monitor is marked initialized, the current active-downloads state is
                    // stored on it, and resuming is enabled only while downloads are active.
                    monitor.initialized = true;
                    boolean active = monitor.hasActiveDownloadsNow();
                    monitor.hasActiveDownloads = active;
                    monitor.setResumeEnabled(active);
                }
                return;
            case 14:
                ((SaveSheet) dtarget).animateSheet(false);
                return;
            case 15:
                FavoritesAdapter.BaseViewHolder.queueRebindCopy((FavoritesAdapter.BaseViewHolder) dtarget);
                return;
            case 16:
                {
                    com.opera.android.favorites.FavoritesStore store = (com.opera.android.favorites.FavoritesStore) dtarget;
                    store.getClass();
                    ListenerList<FavoritesBridge.FavoritesListener> listeners = FavoritesBridge.listeners;
                    // If the first native check passes, the second native call runs. Otherwise a
                    // new instance with this same code is posted to the store's background poster,
                    // so the check runs again there.
                    if (N.MYJauVto()) {
                        N.MjFpzBBk();
                    } else {
                        store.postToBackground(new DispatchRunnable5(store, 16));
                    }
                }
                return;
            case 17:
                {
                    FeedPage.RefreshTask refresh = (FeedPage.RefreshTask) dtarget;
                    // The scheduled handle is cleared, and refreshing stays true while the forced
                    // reload runs. The listener hears about it only when reload returns true.
                    refresh.scheduled = null;
                    refresh.refreshing = true;
                    boolean ok = refresh.feed.reload(true);
                    refresh.refreshing = false;
                    if (ok) {
                        refresh.listener.onReloaded();
                    }
                }
                return;
            case 18:
                ((ScheduledCheck) dtarget).runCheck();
                return;
            case 19:
                {
                    NewsCarouselHolder carousel = (NewsCarouselHolder) dtarget;
                    int idx = NewsCarouselHolder.DEFAULT_INDEX;
                    // The pending flag is cleared and the current selection is applied again at
                    // its index in the list. This is skipped when nothing is selected or the item
                    // is no longer in the list, where indexOf returns -1.
                    carousel.pendingRefresh = false;
                    LocationList.SelectionListener bridge = carousel.eventBus;
                    LocationItem item = bridge.selectedItem;
                    if (item != null) {
                        LocationList outer = bridge.outer;
                        int pos = outer.items.indexOf(item);
                        if (pos != -1) {
                            LocationList.selectAt(outer, pos);
                        }
                    }
                }
                return;
            case 20:
                {
                    InstallAttribution holder = (InstallAttribution) dtarget;
                    InstallAttribution.Reporter outer = holder.reporter;
                    // The extracted value is reported only when it is non-null and the store says
                    // the "UTM source" entry changed, so an unchanged value is not sent again.
                    String campaign = Checks.extractField(4, InstallReferrerHelper.getReferrerBySource(outer.context, 1));
                    if (campaign != null && outer.store.putIfChanged("UTM source", campaign)) {
                        outer.report(Collections.singletonMap("UTM source", campaign));
                    }
                }
                return;
            case 21:
                ((FeedManager.UpdateTask) dtarget).execute();
                return;
            case 22:
                ((ContentFragment) dtarget).onDeferredUpdate();
                return;
            case 23:
                ((PendingOperation) dtarget).finish();
                return;
            case 24:
                {
                    RemoteMessage msg = (RemoteMessage) dtarget;
                    PushMessage parsed;
                    // Building the message from the intent extras can throw
                    // IllegalArgumentException, in which case the message is dropped with no
                    // further handling.
                    try {
                        String origin = msg.getFrom();
                        Intent intent = msg.toIntent();
                        parsed = new PushMessage(intent.getExtras(), origin);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    Object threadLock = ThreadUtils.a;
                    int boot;
                    // The boot state is read under the bootstrap lock. When it is 3, the message
                    // skips persisting and goes straight to the delivery steps below.
                    synchronized (LibraryBootstrap.lock) { boot = LibraryBootstrap.bootState; }
                    boolean persisted;
                    if (boot == 3) {
                        persisted = false;
                    } else {
                        String subscriptionKey = LazySubscriptions.buildKey(parsed.appId, parsed.senderId);
                        boolean exists = LazySubscriptions.isLazy(subscriptionKey);
                        boolean type2 = parsed.getMessageType() == 2;
                        // Only messages for subscriptions marked lazy, whose type is not 2, are
                        // added to the stored queue.
                        persisted = exists && !type2;
                        if (persisted) {
                            Context ctx = AppContextHolder.context;
                            String prefsName = "org.chromium.components.gcm_driver.lazy_subscriptions";
                            SharedPreferences prefs = ctx.getSharedPreferences(prefsName, 0);
                            // The queue is a JSON array string stored under the subscription key,
                            // and it defaults to an empty array.
                            String existing = prefs.getString(subscriptionKey, "[]");
                            try {
                                JSONArray queue = new JSONArray(existing);
                                String collapseKey = parsed.collapseKey;
                                // When the new message has a collapse key, stored entries with the
                                // same key are dropped, so the new message replaces them.
                                if (collapseKey != null) {
                                    JSONArray replacement = new JSONArray();
                                    for (int i = 0; i < queue.length(); i++) {
                                        JSONObject entry = queue.getJSONObject(i);
                                        if (collapseKey.equals(entry.optString("collapseKey", (String) null))) {
                                            entry.optString("senderId", (String) null);
                                        } else {
                                            replacement.put(entry);
                                        }
                                    }
                                    queue = replacement;
                                }
                                // The queue is capped at three. A full queue drops its oldest
                                // entry before the new one is appended, so [a, b, c] plus d
                                // becomes [b, c, d].
                                if (queue.length() == 3) {
                                    queue.getJSONObject(0).optString("senderId", (String) null);
                                    JSONArray trimmed = new JSONArray();
                                    int i = 1;
                                    while (i < 3) {
                                        trimmed.put(queue.get(i));
                                        i += 1;
                                    }
                                    queue = trimmed;
                                }
                                JSONObject fresh = parsed.serialize(new PushMessage.JsonSerializer());
                                queue.put(fresh);
                                // apply() writes the preferences asynchronously. The subscription
                                // is then marked as having persisted messages.
                                prefs.edit().putString(subscriptionKey, queue.toString()).apply();
                                LazySubscriptions.setHasPersistedMessages(subscriptionKey, true);
                            } catch (JSONException e) {
                                String msgStr = "Error when parsing the persisted message queue for subscriber:" + subscriptionKey + ":" + e.getMessage();
                                LoggingProperties.DisableLogging();
                                // If the stored queue can't be parsed, the message is not
                                // persisted and falls through to delivery.
                                persisted = false;
                            }
                        }
                    }
                    if (!persisted) {
                        boolean done = false;
                        // Only type-2 messages can go to the background service, and only when the
                        // subscription's stored flags have bit value 2 set.
                        if (parsed.getMessageType() == 2) {
                            String subscriptionKey = LazySubscriptions.buildKey(parsed.appId, parsed.senderId);
                            int flags;
                            // The flag read runs inside a disk-access scope that is closed on both
                            // paths. If the read throws, a failure while closing is attached as
                            // suppressed and the original throwable is rethrown.
                            DiskAccessScope trace = DiskAccessScope.open();
                            try {
                                String flagName = "org.chromium.components.gcm_driver.subscription_flags";
                                SharedPreferences fprefs = AppContextHolder.context.getSharedPreferences(flagName, 0);
                                int storedFlags = fprefs.getInt(subscriptionKey, 0);
                                // A stored value of 3 gives 3 & 2 = 2, so flags is 1; a stored
                                // value of 1 or a missing key (0) gives 0.
                                flags = ((storedFlags & 2) == 2) ? 1 : 0;
                            } catch (Throwable t) {
                                try { trace.close(); }
                                catch (Throwable t2) { t.addSuppressed(t2); }
                                throw t;
                            }
                            trace.close();
                            if (flags != 0) {
                                try {
                                    Context ctx = AppContextHolder.context;
                                    Intent serviceIntent = new Intent(ctx, GCMBackgroundService.class);
                                    Bundle extras = parsed.serialize(new PushMessage.BundleSerializer());
                                    serviceIntent.putExtras(extras);
                                    // startService throws IllegalStateException when the app may
                                    // not start the service. In that case done stays false and the
                                    // message is scheduled as a task instead.
                                    ctx.startService(serviceIntent);
                                    done = true;
                                } catch (IllegalStateException e) { }
                            }
                        }
                        if (!done) {
                            // This is the fallback whenever the service didn't take the message: a
                            // task info carrying the message serialized to a Bundle is built and
                            // scheduled with the application context.
                            TaskInfo.c.a builder = new TaskInfo.c.a();
                            builder.b = 0L;
                            TaskInfo.c constraints = new TaskInfo.c(builder);
                            TaskInfo.a infoBuilder = new TaskInfo.a(1);
                            infoBuilder.g = constraints;
                            infoBuilder.b = parsed.serialize(new PushMessage.BundleSerializer());
                            TaskInfo info = new TaskInfo(infoBuilder);
                            TaskScheduler scheduler = ServiceLocator2.getInstance();
                            Context ctx = AppContextHolder.context;
                            ((TaskSchedulerImpl) scheduler).schedule(ctx, info);
                        }
                    }
                }
                return;
            case 25:
                ((SuggestionListAdapter) dtarget).setFocused(null, true);
                return;
            case 26:
                {
                    DataSavingsDialog dialog = (DataSavingsDialog) dtarget;
                    SettingsListener listener = dialog.updateCallback;
                    // The listener is registered before refresh(), so settings changes after this
                    // point reach the dialog.
                    dialog.settings.addListener(listener);
                    dialog.refresh();
                }
                return;
            case 27:
                {
                    VpnSettingsFragment frag = (VpnSettingsFragment) dtarget;
                    // The reporter is opened with 6 only while the VPN is active.
                    if (frag.vpnManager.isVpnActive()) {
                        frag.protocolReporter.open(6);
                    }
                }
                return;
            case 28:
                {
                    PushedContentFetchFragment frag = (PushedContentFetchFragment) dtarget;
                    // The fragment handles the result it already stores.
                    frag.handleResult(frag.result);
                }
                return;
            default:
                ((TaskQueue.Entry) dtarget).execute();
                return;
        }
    }
}

/*
 * Connects pushed remote content from native code to Java content handlers kept per channel.
 * Native calls the static @CalledByNative entry points, which act on the static instance set by
 * the constructor and report a crash and return if none exists yet. requestUpdate collects
 * listeners and, through loadPending and a LoadGate, runs an action at once or queues it while any
 * sensitive type is still pending. A Request fails itself after 30 seconds; onCompleted passes the
 * result to onUpdateFinished, which reschedules, notifies listeners, rechecks the WebView
 * blacklist and reloads handlers. Per-channel versions live in the "pushed-content-versions"
 * preferences, and a handler's cached state overrides them.
 */
package com.opera.android;

import J.N;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.util.SparseArray;

import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.PackageUtils;
import com.opera.android.utilities.WebViewUtils;
import com.opera.api.Callback;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.chromium.base.annotations.CalledByNative;

import unnamed.ActionRunnable;
import unnamed.AppServices;
import unnamed.BrowserEventSink;
import unnamed.ChainedTask;
import unnamed.ContentCache;
import unnamed.CrashCounter;
import unnamed.DispatchRunnable;
import unnamed.Dispatcher2;
import unnamed.EditorUtils;
import unnamed.ExtendedDataInputStream;
import unnamed.Iterators;
import unnamed.SharedPreferencesSupplier;
import unnamed.PrefsUtil;
import unnamed.PushedContentType;
import unnamed.RemoteConfigType;
import unnamed.RemovedSpeedDials;
import unnamed.StartupMilestones;
import unnamed.StoreVersionTask;
import unnamed.TaskExecutor;
import unnamed.NewsDataSource;
import unnamed.WebViewBlacklistConfig;
import unnamed.WebViewChecker;
import unnamed.WebViewPrefixes;
import unnamed.WebViewStatus;

public class PushedContentHandler {

    /**
     * Receives the result of the round that was pending when it was added; each callback is called
     * at most once and then dropped.
     */
    public interface UpdateCallback {
        void onResult(boolean succeeded);
    }

    public interface HandlerState {
    }

    public interface ContentHandler {
        HandlerState getCachedState();
        void attach(PushedContentHandler contentHandler);
        void reload();
        void update(RemoteConfigType type, int version, BytesStream bytesStream, Callback callback);
        void runWhenLoaded(Runnable runnable);
    }

    /**
     * Set by the last constructor call; every static native entry point reads it.
     */
    public static PushedContentHandler instance;

    /**
     * After a successful round the next update is 6 hours away, after a failed one 5 minutes.
     */
    public static final long REFRESH_INTERVAL = TimeUnit.HOURS.toMillis(6);
    public static final long RETRY_INTERVAL = TimeUnit.MINUTES.toMillis(5);

    public final SharedPreferencesSupplier preferencesProvider;
    /**
     * Replaced with a new list before callbacks run, so a callback that calls requestUpdate lands
     * in the new list and is not called in the same loop.
     */
    public ArrayList<UpdateCallback> listeners = new ArrayList<>(1);
    public final TaskExecutor executor;
    public final SettingsManager settingsManager;
    public final WebViewChecker webViewChecker;
    public final com.opera.android.favorites.FavoritesStore favorites;
    public final BrowserEventSink contentStore;
    public final RemovedSpeedDials speedDialStore;
    public final Context context;
    /**
     * Keyed by RemoteConfigType.code, the same number native passes as channelId.
     */
    public final SparseArray<ContentHandler> handlers = new SparseArray<>();

    /**
     * Created on the first loadPending call and kept afterwards.
     */
    public LoadGate gate;

    /**
     * True from requestUpdate until onUpdateFinished has run.
     */
    public boolean pending;
    /**
     * While true, registerHandler and clearVersion report versions to native.
     */
    public boolean nativeReady;

    public PushedContentHandler(
            final OperaApplication context,
            Dispatcher2 executor,
            SettingsManager settingsManager,
            WebViewChecker webViewChecker,
            com.opera.android.favorites.FavoritesStore favorites,
            BrowserEventSink contentStore) {
        // Stores one version per channel under the channel code as a string, plus the timer,
        // last-success, last-data and version keys.
        this.preferencesProvider = PrefsUtil.create(context, executor, "pushed-content-versions");
        this.context = context;
        this.executor = executor;
        this.settingsManager = settingsManager;
        this.webViewChecker = webViewChecker;
        this.favorites = favorites;
        this.contentStore = contentStore;
        instance = this;
        this.speedDialStore = new RemovedSpeedDials(context);
    }

    /**
     * Ends an update round. For example, success at time T schedules T + 6 h, failure T + 5 min;
     * success also records the time, notifies listeners and reloads every handler.
     */
    public static void onUpdateFinished(PushedContentHandler handler, boolean success, long elapsedMillis) {
        long nextUpdate = System.currentTimeMillis() + (success ? REFRESH_INTERVAL : RETRY_INTERVAL);
        SharedPreferencesSupplier prefsProvider = handler.preferencesProvider;
        SharedPreferences preferences = prefsProvider.get();
        // Only ever move the next scheduled update further out.
        if (nextUpdate > preferences.getLong(TIMER, 0L)) {
            preferences.edit().putLong(TIMER, nextUpdate).apply();
        }
        handler.contentStore.onPushedContentUpdated(success, elapsedMillis);
        SharedPreferences versions = prefsProvider.get();
        // Read before VERSION is written below, so only the first successful round reaches the
        // milestone at the end.
        boolean firstUpdate = !versions.contains(VERSION);
        if (success) {
            // Success writes VERSION 2, the current time under LAST_SUCCESS, and resets the
            // personalization news block setting to 0.
            EditorUtils.putCurrentTime(versions.edit().putInt(VERSION, 2), LAST_SUCCESS);
            handler.settingsManager.setIntSetting(0, "news_is_blocked_by_personalization_change");
        }
        // Listeners are notified only for a round that requestUpdate started.
        if (handler.pending) {
            handler.pending = false;
            ArrayList<UpdateCallback> callbacks = handler.listeners;
            handler.listeners = new ArrayList<>(1);
            for (UpdateCallback callback : callbacks) {
                callback.onResult(success);
            }
        }
        WebViewChecker checker = handler.webViewChecker;
        // The blacklist is rechecked only after success, while WebView is disabled and not
        // force-disabled.
        if (success && checker.isWebViewDisabled() && !checker.forceDisabled) {
            RemoteConfigType type = RemoteConfigType.WEBVIEW_BLACKLIST;
            ContentCache.HandlerFactory factory = WebViewBlacklistConfig.FACTORY;
            Context checkerContext = checker.context;
            WebViewPrefixes.Prefixes blacklist =
                    ((WebViewBlacklistConfig) ContentCache.getOrCreate(checkerContext, type, factory)).getData();
            // Blacklisted by default. With the current WebView package found, its match decides;
            // otherwise the result is false only when none of the three known packages matches.
            boolean blacklisted = true;
            PackageInfo info = WebViewUtils.getWebViewPackageInfo(checkerContext);
            if (info != null) {
                blacklisted = WebViewChecker.matchesWebViewPackage(info, blacklist);
            } else if (!WebViewChecker.matchesWebViewPackage(
                            PackageUtils.getPackageInfo(checkerContext, "com.android.chrome"), blacklist)
                    && !WebViewChecker.matchesWebViewPackage(
                            PackageUtils.getPackageInfo(checkerContext, "com.google.android.webview"), blacklist)
                    && !WebViewChecker.matchesWebViewPackage(
                            PackageUtils.getPackageInfo(checkerContext, "com.android.webview"), blacklist)) {
                blacklisted = false;
            }
            // The crash count is stored in both outcomes; only an allowed WebView also loses its
            // disabled flag.
            SharedPreferences.Editor editor = checker.preferences.get().edit()
                    .putInt("wv.crash.count", CrashCounter.getCount());
            if (blacklisted) {
                AppServices.getUserState().report(WebViewStatus.BLACKLISTED);
            } else {
                editor.remove("wv.disabled");
                AppServices.getUserState().report(WebViewStatus.ALLOWED);
            }
            editor.apply();
        }
        if (success) {
            for (int i = 0; i < handler.handlers.size(); i++) {
                handler.handlers.valueAt(i).reload();
            }
        }
        if (success && firstUpdate) {
            StartupMilestones.record(4);
        }
    }

    @CalledByNative
    public static void nativeChannelUpdate(int channelId, int version, byte[] data) {
        if (instance == null) {
            CrashReporter.reportError("PushedContentHandler called by native before it was instantiated", null);
            return;
        }
        final long now = System.currentTimeMillis();
        instance.preferencesProvider.get().edit()
                .putLong("last-data", now)
                .putLong(LAST_SUCCESS, now)
                .apply();
        ContentHandler handler = instance.handlers.get(channelId);
        if (handler == null) {
            return;
        }
        HandlerState state = handler.getCachedState();
        int cachedVersion;
        // The handler's cached version is preferred, else the stored one. For example, stored 3
        // and incoming 3 is ignored; incoming 4 goes to the handler.
        if (state != null) {
            cachedVersion = ((ContentCache.VersionToken) state).version;
        } else {
            cachedVersion = instance.preferencesProvider.get()
                    .getInt(String.valueOf(channelId), 0);
        }
        if (version == cachedVersion) {
            return;
        }
        RemoteConfigType type = null;
        // Maps the channel code back to its type by linear scan; a code with no type drops the
        // data.
        for (RemoteConfigType t : RemoteConfigType.values()) {
            if (t.code == channelId) {
                type = t;
                break;
            }
        }
        if (type == null) {
            return;
        }
        BytesStream stream = new BytesStream(data);
        handler.update(type, version, stream, new Callback() {
            @Override
            public final void onResult2(Object succeeded) {
                // Only a handler reporting success leads to StoreVersionTask for the new version,
                // run through the executor.
                if ((Boolean) succeeded) {
                    PushedContentHandler contentHandler = instance;
                    StoreVersionTask task = new StoreVersionTask(contentHandler, channelId, version);
                    contentHandler.executor.postOnBackground(task).buildAndRun(null);
                }
            }
        });
    }

    @CalledByNative
    public static void onPushedSpeedDialsReceived(long[] favoriteIDs) {
        if (instance == null) {
            CrashReporter.reportError("PushedContentHandler called by native before it was instantiated", null);
            return;
        }
        final com.opera.android.favorites.FavoritesManager bookmarkManager =
                (com.opera.android.favorites.FavoritesManager) instance.favorites;
        // The folder of the pushed speed dials: the parent of the first pushed item (none: id 0).
        final com.opera.android.favorites.FavoriteItem firstPushed =
                com.opera.android.favorites.FavoritesStore.findFirstMatch(com.opera.android.favorites.FavoriteItem::isPushed, bookmarkManager.root);
        final com.opera.android.favorites.FavoriteFolder pushedFolder = firstPushed != null ? firstPushed.parent : null;
        final long folderId = pushedFolder != null ? pushedFolder.getId() : 0L;

        String rootTitle = null;
        // The folder title is sent only when the pushed folder's id is 1; otherwise native gets
        // null.
        if (folderId == 1L) {
            com.opera.android.favorites.FavoriteFolder folder = pushedFolder;
            if (folder != null) {
                rootTitle = folder.getTitle();
            }
        }
        AppServices.getNotifications().onSpeedDialFolderChanged(folderId, rootTitle);
        // Ids not found in the tree, or found but no longer pushed, are skipped silently.
        for (long id : favoriteIDs) {
            final com.opera.android.favorites.FavoriteItem modelNode =
                    com.opera.android.favorites.FavoritesStore.findFirstMatch(item -> item.getId() == id, bookmarkManager.root);
            if (modelNode != null) {
                NewsDataSource userState = AppServices.getUserState();
                if (modelNode.isPushed()) {
                    com.opera.android.favorites.FavoriteUtils.reportFavoriteEvent(userState, modelNode, 0L, true, 3);
                }
            }
        }
    }

    @CalledByNative
    public static void removePushedSpeedDial(int id) {
        if (instance == null) {
            CrashReporter.reportError("PushedContentHandler called by native before it was instantiated", null);
            return;
        }
        final RemovedSpeedDials speedDialStore = instance.speedDialStore;
        // The removal is saved before native is synced from the stored set.
        speedDialStore.getRemovedIds().add(id);
        speedDialStore.save();
        speedDialStore.syncToNative();
    }

    @CalledByNative
    public static void resetClearedSpeedDials() {
        if (instance == null) {
            CrashReporter.reportError("PushedContentHandler called by native before it was instantiated", null);
            return;
        }
        final RemovedSpeedDials speedDialStore = instance.speedDialStore;
        // Clear all previously removed speed dials
        speedDialStore.getRemovedIds().clear();
        speedDialStore.save();
        // Let native know that all previously deleted speed dials are now active again
        N.MquvCbZz(new int[0]);
    }

    @CalledByNative
    public static void resetSpeedDialUsage() {
        if (instance == null) {
            CrashReporter.reportError("PushedContentHandler called by native before it was instantiated", null);
            return;
        }
        final RemovedSpeedDials speedDialStore = instance.speedDialStore;
        int sequenceNumber = speedDialStore
                .preferences.get().getInt("sequence_number", 0);
        // Cycles through 1 to 255 and never uses 0: absent (0) becomes 1, 254 becomes 255, 255
        // wraps to 1.
        sequenceNumber = (sequenceNumber != 255 ? sequenceNumber + 1 : 1);
        speedDialStore.preferences.get().edit()
                .putInt("sequence_number", sequenceNumber).apply();
        N.MCxOjL2G(sequenceNumber);
    }

    private static final String
            VERSION = "version",
            TIMER = "timer",
            LAST_SUCCESS = "last-success";

    /**
     * The version of the pushed content of the type held now - the handler's cached state, else
     * the stored one; 0 while none has arrived.
     */
    public final int getState(PushedContentType type) {
        // Matches the two enums by constant name; valueOf throws IllegalArgumentException when
        // RemoteConfigType has no constant of that name.
        int channelId = RemoteConfigType.valueOf(type.name()).code;
        ContentHandler handler = handlers.get(channelId);
        HandlerState state = handler != null ? handler.getCachedState() : null;
        if (state != null) {
            return ((ContentCache.VersionToken) state).version;
        }
        return preferencesProvider.get().getInt(String.valueOf(channelId), 0);
    }

    public final void loadPending() {
        if (gate == null) {
            // Starts from every type and removes the non-sensitive ones, so the gate waits only
            // for sensitive types.
            EnumSet<RemoteConfigType> requiredTypes =
                    EnumSet.allOf(RemoteConfigType.class);
            Iterator<RemoteConfigType> itType = requiredTypes.iterator();
            while (itType.hasNext()) {
                RemoteConfigType type = itType.next();
                if (!type.sensitive) {
                    itType.remove();
                }
            }
            // Only handlers registered at this point are hooked here; later ones join through
            // registerHandler.
            gate = new LoadGate(requiredTypes, handlers);
        }
        LoadGate loadGate = gate;
        // Each call builds a new action, so every call while types are pending queues one more.
        ActionRunnable action = new ActionRunnable(this, 3);
        // Run right away once every required type has loaded, otherwise defer.
        if (loadGate.pendingTypes.isEmpty()) {
            action.run();
        } else {
            loadGate.pendingActions.add(action);
        }
    }

    /**
     * Queues the listener and starts a round unless one is pending; force starts one anyway.
     */
    public final void requestUpdate(final boolean force, UpdateCallback listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        if (!pending || force) {
            pending = true;
            // With TIMER removed, onUpdateFinished compares against the default 0 and always
            // writes the new time.
            preferencesProvider.get().edit().remove(TIMER).apply();
            loadPending();
        }
    }

    /**
     * Same lookup as getState, but keyed directly by the type's code.
     */
    public final int getVersion(RemoteConfigType contentType) {
        ContentHandler handler = handlers.get(contentType.code);
        if (handler != null) {
            HandlerState state = handler.getCachedState();
            if (state != null) {
                return ((ContentCache.VersionToken) state).version;
            }
        }

        return preferencesProvider.get().getInt(String.valueOf(contentType.code), 0);
    }

    public final void registerHandler(
            RemoteConfigType contentType, ContentHandler handler) {
        // Replaces any handler already registered for the same code.
        handlers.put(contentType.code, handler);
        LoadGate gate1 = gate;
        // A type the gate still waits for gets the same kind of DispatchRunnable that LoadGate's
        // constructor attaches.
        if (gate1 != null && gate1.pendingTypes.contains(contentType)) {
            Runnable runnable = new DispatchRunnable(gate1, 5, contentType);
            handler.runWhenLoaded(runnable);
        }
        // Once native is ready, a new handler is attached, its version is sent to native and a
        // forced update follows.
        if (nativeReady) {
            handler.attach(this);
            HandlerState cachedState = handler.getCachedState();
            int version;
            if (cachedState != null) {
                version = ((ContentCache.VersionToken) cachedState).version;
            } else {
                version = preferencesProvider.get().getInt(String.valueOf(
                contentType.code), 0);
            }
            N.MHNIDaRM(contentType.code, version);
            requestUpdate(true, null);
        }
    }

    public final void clearVersion(RemoteConfigType contentType) {
        // Only the stored version is removed; a handler's cached state still wins in getVersion.
        preferencesProvider.get().edit()
                .remove(String.valueOf(contentType.code))
                .apply();
        if (nativeReady) {
            N.MHNIDaRM(contentType.code, 0);
        }
    }

    /**
     * loadPending runs actions directly once pendingTypes is empty and queues them otherwise.
     * pendingTypes is the set passed in, not a copy.
     */
    public static final class LoadGate {

        public final ArrayList<Runnable> pendingActions;
        public final EnumSet<RemoteConfigType> pendingTypes;

        public LoadGate(
                EnumSet<RemoteConfigType> requiredTypes, SparseArray<ContentHandler> handlers) {
            ArrayList<Runnable> loadGateTaskList = new ArrayList<>();
            this.pendingActions = loadGateTaskList;
            this.pendingTypes = requiredTypes;
            for (RemoteConfigType contentType : requiredTypes) {
                ContentHandler handler = handlers.get(contentType.code);
                // Types with no registered handler get no runnable here.
                if (handler != null) {
                    final LoadGate loadGate = this;
                    handler.runWhenLoaded(new DispatchRunnable(loadGate, 5, contentType));
                }
            }
        }

    }

    /**
     * Every loading change of an observed tab calls loadPending, which queues another action while
     * the gate is not clear.
     */
    public final class TabEventListener extends com.opera.android.browser.EmptyTabObserver {
        @Override
        public final void onLoadingChanged(com.opera.android.browser.BrowserTab tab, boolean loading, boolean committed) {
            loadPending();
        }
    }

    public static class Request {

        /**
         * The round native is expected to answer; onCompleted clears it, and the timeout fires
         * only while it still holds that request.
         */
        public static Request pending;
        public final long startTime;

        public ChainedTask<Void, Void> task;
        public int attempts;
        public final TaskExecutor executor;
        public PushedContentHandler handler;

        public Request(PushedContentHandler contentHandler, TaskExecutor executor) {
            // Uses elapsedRealtime so the measured duration ignores wall-clock changes.
            this.startTime = SystemClock.elapsedRealtime();
            this.executor = executor;
            this.handler = contentHandler;
        }

        @CalledByNative
        public static void onCompleted(final boolean success) {
            final Request pending = Request.pending;
            Request.pending = null;
            if (pending.task != null) {
                pending.task.cancel(false);
                pending.task = null;
            }
            // The round's result is handled on the main thread, with the time the request took.
            final Runnable completionCallback = () -> onUpdateFinished(pending.handler, success,
                    SystemClock.elapsedRealtime() - pending.startTime);
            final TaskExecutor executor = pending.executor;
            executor.postOnBackground(completionCallback).buildAndRun(null);
        }

        /**
         * Schedules the timeout and then asks native to start. The timeout acts only if
         * Request.pending is this request; start does not assign Request.pending.
         */
        public final void start() {
            // Unanswered after 30 seconds, the request completes as failed.
            Runnable timeoutTask = () -> {
                if (Request.pending == this) {
                    onCompleted(false);
                }
            };
            TaskExecutor executor1 = executor;
            ChainedTask.ChainBuilder<Void, Void> cb = executor1.postOnBackground(timeoutTask);
            task = Iterators.toTask(cb, cb);
            task.schedule(null, 30L, TimeUnit.SECONDS, null);
            N.Mty95z0W();
        }

    }

    /**
     * Has no cached state, so versions fall back to the stored preferences. runWhenLoaded runs the
     * runnable at once, clearing its type from the gate immediately; any runnable other than a
     * DispatchRunnable fails the cast.
     */
    public static abstract class NullHandler implements ContentHandler {

        @Override
        public final HandlerState getCachedState() {
            return null;
        }

        @Override
        public final void attach(PushedContentHandler contentHandler) {
        }

        @Override
        public void reload() {
        }

        @Override
        public final void runWhenLoaded(Runnable run) {
            DispatchRunnable loadedRunnable = (DispatchRunnable) run;
            loadedRunnable.run();
        }
    }

    /**
     * Keeps the raw array next to the stream reading it.
     */
    public static final class BytesStream extends ExtendedDataInputStream {
        public final byte[] data;
        public BytesStream(byte[] data) {
            super(new ByteArrayInputStream(data));
            this.data = data;
        }
    }
}

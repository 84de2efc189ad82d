/*
 * Connects native URL safety checks to the SafetyNet client. A single static Instance, created by
 * start, follows the activity lifecycle, the settings and the remote config. A load-state change
 * reads the lookup key from remote config entry 20 and calls startReading. startReading creates
 * the client only when a key is present, the package flag is set and the setting is on; otherwise
 * it reports DISABLED or UNAVAILABLE to the event sink. checkUrl queues each request while the
 * static pendingChecks queue is non-null. Otherwise it sends the request to the client, or answers
 * native at once when no client is usable.
 */
package com.opera.android.browser;

import J.N;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;

import java.util.ArrayDeque;
import java.util.Deque;

import org.chromium.base.annotations.CalledByNative;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import unnamed.BaseActivity;
import unnamed.BrowserEventSink;
import unnamed.ContentCache;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LookupFailureListener;
import unnamed.LookupSuccessListener;
import unnamed.PackageInfoCache;
import unnamed.RemoteConfigs;
import unnamed.CheckResult;
import unnamed.SettingsListener;

/** Bridges native safe browsing URL checks to the SafetyNet API. */
public class SafeBrowsingBridge {
    /**
     * Holds one check from native until it can be sent; nativeCallback is the native handle that
     * later receives the answer.
     */
    public static final class PendingUrlCheck {
        public final String url;
        public final long nativeCallback;

        public PendingUrlCheck(String url, long nativeCallback) {
            this.url = url;
            this.nativeCallback = nativeCallback;
        }
    }

    public static class Instance extends UiBridge
            implements SettingsListener, ContentCache.Listener {
        public final BaseActivity activity;
        public final SettingsManager settings;
        public final RemoteConfigs registry;
        public final BrowserEventSink callbacks;

        /**
         * Non-null only between a successful startReading and stopReading; startReading returns
         * early while it is set, so at most one client exists per Instance.
         */
        public SafetyNetClient reader;
        /**
         * A null value blocks startReading from creating a client and makes isActive return false.
         */
        public String currentUrl;
        public boolean stopped;

        public Instance(BrowserActivity activity,
                SettingsManager settings,
                RemoteConfigs registry,
                BrowserEventSink callbacks) {
            this.activity = activity;
            this.settings = settings;
            this.registry = registry;
            this.callbacks = callbacks;
            // Each of the three registrations made here is reversed in onDestroy.
            activity.getLifecycle().addObserver(this);
            settings.addListener(this);
            registry.addListener(this);
        }

        @Override
        public final void onLoadStateChanged(boolean loading) {
            RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry entry =
                    registry.getSnapshot().getEntry(20);
            if (entry != null) {
                String configEntry = entry.value;
                // An absent or empty entry leaves the previous value in place, so a key read
                // earlier survives a later load-state change.
                if (!configEntry.isEmpty()) {
                    currentUrl = configEntry;
                }
            }
            startReading();
        }

        @Override
        public final void onDestroy(LifecycleOwner lifecycleOwner) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            stopReading();
            registry.removeListener(this);
            settings.removeListener(this);
            // Clears the static slot only when it still points here, so a newer Instance installed
            // by start is not detached.
            if (instance == this) {
                instance = null;
            }
        }

        public final void startReading() {
            if (reader != null) return;
            if (currentUrl != null && hasSafeBrowsingFeature(activity)) {
                if (settings.getSafeBrowsingEnabled()) {
                    reader = SafetyNet.getClient(activity);
                    // initSafeBrowsing completes asynchronously, and its outcome is handled by
                    // SafeBrowsingCompletionListener with this Instance.
                    reader.initSafeBrowsing().addOnCompleteListener(new SafeBrowsingCompletionListener(this));
                } else {
                    // Reached when the key and the package flag are present but the user setting
                    // is off.
                    callbacks.onXmlResult(CheckResult.DISABLED);
                }
            } else {
                callbacks.onXmlResult(CheckResult.UNAVAILABLE);
            }
        }

        public final void stopReading() {
            if (reader == null) return;
            if (instance == this) {
                // Replaces the static queue with an empty one, so checks queued earlier are
                // discarded.
                pendingChecks = new ArrayDeque<>();
            }
            currentUrl = null;
            stopped = false;
            // The client is shut down before its reference is cleared, and the null reference lets
            // a later startReading create a fresh client.
            reader.shutdownSafeBrowsing();
            reader = null;
        }

        @Override
        public final void onSettingChanged(String key) {
            // A change to any other key is ignored; this key re-runs startReading, which does
            // nothing while a client already exists.
            if ("safe_browsing_enabled".equals(key)) {
                startReading();
            }
        }
    }

    public static Instance instance;
    /**
     * The static block fills this with an empty deque, and stopReading swaps in a new one.
     */
    public static Deque<PendingUrlCheck> pendingChecks;

    static {
        pendingChecks = new ArrayDeque<>();
    }

    public static boolean hasSafeBrowsingFeature(Context context) {
        // Reads a flag from the cached package information for the given context.
        return PackageInfoCache.forContext(context).get().hasFlags(8192);
    }

    public static void start(BrowserActivity activity,
            SettingsManager settings,
            RemoteConfigs registry,
            BrowserEventSink callbacks) {
        // Replaces any previous Instance without destroying it; the old one keeps its
        // registrations until its own onDestroy.
        instance = new Instance(activity, settings, registry, callbacks);
    }

    public static boolean isActive(Activity activity) {
        // reader is not checked here, so this can return true before initSafeBrowsing has been
        // called.
        if (instance == null || !hasSafeBrowsingFeature(activity) || instance.stopped) {
            return false;
        }
        return instance.currentUrl != null;
    }

    // Native jni calls.

    @CalledByNative
    public static void init() {}

    @CalledByNative
    public static void shutdown() {}

    @CalledByNative
    public static void checkUrl(String url, long nativeCallback) {
        // Three outcomes: queue the request while the queue exists, look it up when a client and
        // key are ready, or fall through and answer native at once.
        if (pendingChecks == null) {
            Instance instance = SafeBrowsingBridge.instance;
            if (instance != null && !instance.stopped && instance.reader != null) {
                // currentUrl holds the API key from the remote config.
                String apiKey = instance.currentUrl;
                // The empty-URL check applies only on the lookup path; the queued path accepts any
                // value.
                if (TextUtils.isEmpty(url)) {
                    throw new IllegalArgumentException("Null or empty uri in lookupUri");
                }
                // The result arrives through the task. Success is handled on the main thread with
                // the URL and callback, and failure goes to LookupFailureListener.
                Task<SafetyNetApi.SafeBrowsingResponse> task = instance.reader.lookupUri(url, apiKey, 4, 5);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LookupSuccessListener(url, nativeCallback));
                task.addOnFailureListener(new LookupFailureListener(nativeCallback));
                return;
            }
        } else {
            pendingChecks.add(new PendingUrlCheck(url, nativeCallback));
            return;
        }
        // Answers the native callback immediately with false and 0 when no Instance, client or
        // running state is available.
        N.MY0CkqZH(nativeCallback, false, 0);
    }
}

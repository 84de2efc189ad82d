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

import unnamed.BaseActivity;
import unnamed.BrowserEventSink;
import unnamed.ConsumedResultCallback;
import unnamed.ContentCache;
import unnamed.GmsTask;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LookupFailureListener;
import unnamed.LookupSuccessListener;
import unnamed.PackageInfoCache;
import unnamed.ProviderAdapter;
import unnamed.ReadCallbacks;
import unnamed.ReadRunner;
import unnamed.RemoteConfigs;
import unnamed.ResultSource;
import unnamed.SafeBrowsingReader;
import unnamed.CheckResult;
import unnamed.SettingsListener;
import unnamed.TaskApiCall;
import unnamed.TaskCompletionSource;
import unnamed.TaskExecutors;
import unnamed.UriLookupRequest;
import unnamed.o47;

/** Bridges native safe browsing URL checks to the SafetyNet API. */
public class SafeBrowsingBridge {
    /**
     * One URL check held in pendingChecks until it can be sent, with the native callback handle it
     * must eventually be answered through.
     */
    public static final class PendingUrlCheck {
        public final String url;
        public final long nativeCallback;

        public PendingUrlCheck(String url, long nativeCallback) {
            this.url = url;
            this.nativeCallback = nativeCallback;
        }
    }

    /**
     * Registers itself with the activity lifecycle, the settings and the remote config registry on
     * construction, and unregisters from all three in e().
     */
    public static class Instance extends UiBridge
            implements SettingsListener, ContentCache.Listener {
        public final BaseActivity activity;
        public final SettingsManager settings;
        public final RemoteConfigs registry;
        public final BrowserEventSink callbacks;

        public SafeBrowsingReader reader;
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
            activity.getLifecycle().addObserver(this);
            settings.addListener(this);
            registry.addListener(this);
        }

        @Override
        public final void onLoadStateChanged(boolean loading) {
            // An empty config value leaves currentUrl unchanged. A missing entry does too.
            // startReading runs either way.
            RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry entry =
                    ((RemoteConfigs.RemoteConfigSnapshot) registry.getSnapshot()).getEntry(20);
            if (entry != null) {
                String configEntry = entry.value;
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
            if (instance == this) {
                instance = null;
            }
        }

        /**
         * Does nothing while a reader exists. Reports UNAVAILABLE when currentUrl is null or the
         * feature is missing, and DISABLED when the setting is off. No reader is created in either
         * case, so a later call tries again.
         */
        public final void startReading() {
            if (reader != null) return;
            if (currentUrl != null && hasSafeBrowsingFeature(activity)) {
                if (settings.getSafeBrowsingEnabled()) {
                    com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> api = o47.a;
                    // reader is assigned before the read starts, so a re-entrant startReading
                    // returns early instead of creating a second reader.
                    reader = new SafeBrowsingReader(activity);
                    TaskApiCall.a builder = new TaskApiCall.a<>();
                    builder.d = 4202;
                    builder.a = new ReadRunner(reader);
                    reader.doRead(builder.a()).b(new SafeBrowsingCompletionListener(this));
                } else {
                    callbacks.onXmlResult(CheckResult.DISABLED);
                }
            } else {
                callbacks.onXmlResult(CheckResult.UNAVAILABLE);
            }
        }

        /**
         * Does nothing without a reader. The current instance gets a fresh empty queue, so
         * checkUrl queues new checks instead of sending them through the reader being shut down.
         */
        public final void stopReading() {
            if (reader == null) return;
            if (instance == this) {
                pendingChecks = new ArrayDeque<>();
            }
            currentUrl = null;
            stopped = false;
            SafeBrowsingReader currentReader = reader;
            currentReader.getClass();
            TaskApiCall.a builder = new TaskApiCall.a<>();
            builder.d = 4203;
            builder.a = ReadCallbacks.SHUTDOWN;
            currentReader.doRead(builder.a());
            // Cleared after the shutdown request so a later startReading can build a new reader.
            reader = null;
        }

        @Override
        public final void onSettingChanged(String key) {
            // Other keys are ignored. startReading returns early while a reader exists, so this
            // call only starts a reader; it never stops one.
            if ("safe_browsing_enabled".equals(key)) {
                startReading();
            }
        }
    }

    /**
     * The Instance from the latest start(); e() clears it only while it still points at that
     * Instance.
     */
    public static Instance instance;
    /**
     * While non-null, checkUrl queues checks instead of looking them up. It starts as an empty
     * queue.
     */
    public static Deque<PendingUrlCheck> pendingChecks;

    static {
        pendingChecks = new ArrayDeque<>();
    }

    /**
     * Both startReading and isActive require this flag; without it no reader is started and
     * isActive returns false.
     */
    public static boolean hasSafeBrowsingFeature(Context context) {
        return ((PackageInfoCache.Info) PackageInfoCache.forContext(context).get()).hasFlags(8192);
    }

    public static void start(BrowserActivity activity,
            SettingsManager settings,
            RemoteConfigs registry,
            BrowserEventSink callbacks) {
        // Replaces the static reference. An earlier Instance stays registered as a listener until
        // its own e() runs.
        instance = new Instance(activity, settings, registry, callbacks);
    }

    /**
     * True only with an instance that is not stopped, has a current URL, and runs on a device with
     * the feature.
     */
    public static boolean isActive(Activity activity) {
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
        if (pendingChecks == null) {
            Instance instance = SafeBrowsingBridge.instance;
            if (instance != null && !instance.stopped) {
                SafeBrowsingReader safeBrowsingReader = instance.reader;
                String currentUrl = instance.currentUrl;
                int[] threatTypes = new int[]{4, 5};
                com.google.android.gms.common.api.GoogleApiClient asGoogleApiClient =
                        safeBrowsingReader.asGoogleApiClient();
                com.google.android.gms.common.api.GoogleApiClient googleApiClient = asGoogleApiClient;
                // An empty or null URL throws before any lookup is issued.
                if (TextUtils.isEmpty(url)) {
                    throw new IllegalArgumentException("Null or empty uri in lookupUri");
                }
                com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl call =
                        googleApiClient.c(new UriLookupRequest(googleApiClient, url, currentUrl, threatTypes));
                ResultSource resultSource = new ResultSource();
                ProviderAdapter consumer = new ProviderAdapter(resultSource);
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // The result arrives through the task. Success is handled on TaskExecutors.a with
                // the URL and callback, and failure goes to LookupFailureListener.
                call.c(new ConsumedResultCallback(call, taskCompletionSource, consumer));
                LookupSuccessListener lookupSuccessListener = new LookupSuccessListener(url, nativeCallback);
                GmsTask task = taskCompletionSource.a;
                task.getClass();
                task.g(TaskExecutors.a, lookupSuccessListener);
                task.d(new LookupFailureListener(nativeCallback));
                return;
            }
        } else {
            pendingChecks.add(new PendingUrlCheck(url, nativeCallback));
            return;
        }
        // Reached with no instance or a stopped one. Native is answered immediately so it is not
        // left waiting.
        N.MY0CkqZH(nativeCallback, false, 0);
    }
}

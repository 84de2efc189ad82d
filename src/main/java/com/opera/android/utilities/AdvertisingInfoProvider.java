/*
 * Serves the advertising id and the limit-ad-tracking flag to Java callers and native code, first
 * from a dedicated preferences store and later from a fresh fetch. lazyInfo builds an
 * AdvertisingData snapshot from the stored preferences, and that work is started on
 * MainThread.removeCallbacks when the class loads. cachedInfo is set only by
 * AdvertisingIdFetcher.onResult, and once set it takes priority in the getters and in
 * fetchAdvertisingId. Callers of fetchAdvertisingId wait in completionQueue while no id is stored
 * and the queue is unfinished; onResult stores any result and then finishes that queue.
 */
package com.opera.android.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms._ads.identifier.AdvertisingIdClient;
import com.opera.api.Callback;

import java.io.IOException;

import org.chromium.base.annotations.CalledByNative;

import unnamed.ActivityWrapper;
import unnamed.AppServices;
import unnamed.AsyncRunner;
import unnamed.CompletionQueue;
import unnamed.GmsAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import unnamed.PrefsUtil;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import unnamed.SharedPreferencesSupplier;
import unnamed.TimerCallback;

/**
 * Provides the device's advertising id, cached in preferences.
 */
public class AdvertisingInfoProvider {
    private static final String KEY_ADVERTISING_ID = "advertising_id";
    private static final String KEY_LIMIT_AD_TRACKING = "limit_ad_tracking";

    /**
     * Backing store named "advertising_pref_store", created through PrefsUtil with the same
     * dispatcher that warms up lazyInfo below.
     */
    public static final SharedPreferencesSupplier preferences =
            PrefsUtil.createSupplier(AppServices.appContext,
                    MainThread.removeCallbacks, "advertising_pref_store");

    /**
     * Reads the store on first get(); if the id key is absent, the snapshot has a null id, a false
     * flag and needsRefresh true.
     */
    public static final ActivityWrapper<AdvertisingData> lazyInfo = new ActivityWrapper<AdvertisingData>() {
        @Override public final AdvertisingData create() {
            // sets needsRefresh true iff KEY_ADVERTISING_ID not found
            return new AdvertisingData(preferences.get());
        }
    };

    static {
        // The data is made ahead on the dispatcher, so later reads find it ready.
        MainThread.removeCallbacks.submit(unused -> lazyInfo.get()).buildAndRun(null);
    }

    /**
     * Holds fetchAdvertisingId callers that arrive before any id is known;
     * AdvertisingIdFetcher.onResult calls finish on it whether or not the fetch succeeded.
     */
    public static final CompletionQueue completionQueue = new CompletionQueue();

    /**
     * Cleared to false in AdvertisingIdFetcher.onResult.
     */
    public static boolean fetching;

    /**
     * Null until a fetch succeeds; after that it shadows the preference snapshot in lazyInfo.
     */
    public static AdvertisingData cachedInfo;

    @CalledByNative
    public static String getAdvertisingId() {
        // Falls back to the preference snapshot, so before a fetch succeeds this returns null when
        // nothing has been stored yet.
        AdvertisingData info = cachedInfo == null ?
                lazyInfo.get() : cachedInfo;
        return info.advertisingId;
    }

    @CalledByNative
    public static boolean limitAdTracking() {
        AdvertisingData info = cachedInfo == null ?
                lazyInfo.get() : cachedInfo;
        return info.limitAdTracking;
    }

    /**
     * Answers at once when a value is known, either from cachedInfo or from preferences that hold
     * the id key. Only when nothing is stored and the queue is unfinished is the callback wrapped
     * in a TimerCallback with 6 and queued.
     */
    public static void fetchAdvertisingId(Callback</* @Nullable */String> callback) {
        if (cachedInfo != null) {
            callback.onResult(cachedInfo.advertisingId);
            return;
        }

        AdvertisingData info = lazyInfo.get();
        // Once the queue has finished after a failed fetch, the snapshot still lacks the id, so
        // callers no longer wait and get null at once.
        if (info.needsRefresh && !completionQueue.finished) {
            completionQueue.enqueue(new TimerCallback(callback, 6));
            return;
        }

        callback.onResult(info.advertisingId);
    }

    /**
     * Immutable snapshot of the id and flag; needsRefresh is true only when it is built from
     * preferences that lack the id key.
     */
    public static final class AdvertisingData {
        public final /* @Nullable */ String advertisingId;
        public final boolean limitAdTracking;

        public final boolean needsRefresh;

        public AdvertisingData(SharedPreferences preferences) {
            // Only the id key's presence is checked; the flag falls back to false if its own key
            // is missing.
            if (preferences.contains(KEY_ADVERTISING_ID)) {
                advertisingId = preferences.getString(KEY_ADVERTISING_ID, null);
                limitAdTracking = preferences.getBoolean(KEY_LIMIT_AD_TRACKING, false);
                needsRefresh = false;
            }
            else {
                advertisingId = null;
                limitAdTracking = false;
                needsRefresh = true;
            }
        }
        public AdvertisingData(/* @Nullable */ String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
            this.needsRefresh = false;
        }
        /**
         * Maps a Play services Info to a snapshot and passes a null info through as null.
         */
        public static /* @Nullable */ AdvertisingData fromClientInfo(AdvertisingIdClient.Info info) {
            if (info == null)
                return null;

            return new AdvertisingData(info.getId(), info.isLimitAdTrackingEnabled());
        }
    }

    /**
     * Background task that queries Google Play services for the advertising info and then
     * publishes the result through onResult. It keeps the application context rather than the
     * context it was given.
     */
    public static final class AdvertisingIdFetcher
            implements AsyncRunner.Task<Void, AdvertisingData> {
        public final Context appContext;
        public final CompletionQueue completion;

        public AdvertisingIdFetcher(Context context, CompletionQueue completion) {
            appContext = context.getApplicationContext();
            this.completion = completion;
        }
        @Override
        /* @Nullable */ public final AdvertisingData doInBackground(Void input) {
            int clientVersion = com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            // Any nonzero code from the availability check for 12451000 ends the task with null
            // before the client is called.
            int status = GmsAvailability.getAvailabilityCode(
                    appContext, 12451000);
            if (status != 0)
                return null;

            // Up to three attempts on I/O errors
            for (int i = 0;; i++) {
                try {
                    return AdvertisingData.fromClientInfo(
                            AdvertisingIdClient.getAdvertisingIdInfo(appContext));
                }
                catch (IOException e) {
                    // Only IOException loops again, and the IOException at i = 2 gives up with
                    // null. The other listed exceptions end the task at once.
                    if (i >= 2)
                        return null;
                }
                catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | SecurityException ignored) {
                    return null;
                }
            }
        }
        @Override
        public final void onResult(/* @Nullable */ AdvertisingData result) {
            // Runs for success and failure alike; a null result leaves cachedInfo and preferences
            // untouched, but finish is still called on the queue.
            fetching = false;
            if (result != null) {
                cachedInfo = result;
                // cachedInfo is assigned before this write, so in-process readers see the new
                // value even though apply persists it asynchronously.
                preferences.get().edit()
                      .putString(KEY_ADVERTISING_ID, result.advertisingId)
                      .putBoolean(KEY_LIMIT_AD_TRACKING, result.limitAdTracking)
                      .apply();
            }

            completion.finish();
        }
    }
}

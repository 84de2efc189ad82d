/*
 * Holds live-score helpers: building a Uri from a remote-config entry with a fallback, and
 * deciding whether the feature is supported from a low-memory check. That check is computed once
 * and kept in the static LazyValueCache shared by all callers.
 */
package com.opera.android.live_score;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import unnamed.LazyValueCache;
import unnamed.PackageInfoCache;
import unnamed.RemoteConfigs;
import unnamed.SystemUtils;

public final class LiveScoreUtils {

    public static final LazyValueCache<Boolean, Context> lowRamCache = new LazyValueCache<Boolean, Context>() {
    };

    @Nullable
    public static Uri buildUri(@Nullable RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry remoteConfig, @Nullable String fallback, @Nullable String scheme) {
        if (remoteConfig != null && !remoteConfig.value.isEmpty()) {
            String uri = (scheme != null ? (scheme + "://") : "") + remoteConfig.value;

            return Uri.parse(uri);
        }

        if (fallback != null) {
            return Uri.parse(fallback);
        }

        return null;
    }

    /** Live scores run only on devices that are not low on memory. */
    public static boolean isSupported(Context context) {
        return !isLowRamDevice(context);
    }

    // Computed once and cached; double-checked under the cache's lock.
    public static boolean isLowRamDevice(Context context) {
        LazyValueCache<Boolean, Context> cache = lowRamCache;
        Object value = cache.value;
        Object unset = LazyValueCache.UNSET;
        Object result;

        if (value != unset) {
            result = cache.value;
        } else {
            synchronized (cache) {
                if (cache.value == unset) {
                    // When SystemUtils.isRestricted() is true the answer is false without
                    // consulting package features; otherwise it is whether PackageInfoCache
                    // reports feature 1024.
                    cache.value = SystemUtils.isRestricted()
                            ? Boolean.FALSE
                            : Boolean.valueOf(PackageInfoCache.getInstance(context).getFeatures().has(1024));
                }
            }

            result = cache.value;
        }

        return (Boolean) result;
    }
}

/*
 * Holds an ActivityManager and a ClassLoaderHelper for device-state checks, plus two static
 * fields. The nested SystemStats reads background restriction, the app's signing certificates and
 * its app-standby bucket from platform services.
 */
package com.opera.android.analytics;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.opera.android.annotations.DoNotInline;
import com.opera.android.utilities.PackageUtils;

import java.util.Locale;

import unnamed.ClassLoaderHelper;
import unnamed.ObjectUtils;

public final class DeviceState {

    public final ActivityManager activityManager;

    public final ClassLoaderHelper standbyState;

    public DeviceState(ActivityManager activityManager, ClassLoaderHelper standbyState) {
        this.activityManager = activityManager;
        this.standbyState = standbyState;
    }

    /**
     * Only static helpers, with a private constructor. The platform calls used here need API level
     * 28 or later.
     */
    @DoNotInline
    public static final class SystemStats {

        private SystemStats() {
        }

        public static boolean isBackgroundRestricted(
                ActivityManager activityManager) {

            return activityManager.isBackgroundRestricted();
        }

        public static Signature[] getSigningSignatures(Context context) {

            PackageInfo signingContent = PackageUtils.getPackageInfo(
                    PackageManager.GET_SIGNING_CERTIFICATES,
                    context,
                    context.getPackageName()
            );

            // An empty array, not null, when no package info is returned.
            if (signingContent == null) {
                return new Signature[0];
            }

            // With several signers the current APK signers are returned; with one signer the
            // certificate history is returned, which includes past rotated certificates.
            if (signingContent.signingInfo.hasMultipleSigners()) {

                return signingContent.signingInfo.getApkContentsSigners();

            } else {

                return signingContent.signingInfo.getSigningCertificateHistory();
            }
        }

        public static int getStandbyBucket(Context context) {

            UsageStatsManager usageStatsManager = context.getSystemService(UsageStatsManager.class);

            // -1 means the service is unavailable and lies outside the platform's bucket
            // constants.
            if (usageStatsManager == null) {
                return -1;
            }

            return usageStatsManager.getAppStandbyBucket();
        }
    }

    public static ObjectUtils featureFlags;
    public static Locale locale;
}

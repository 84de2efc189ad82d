package com.opera.android.utilities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Facts about this and other installed packages.
 */
public final class PackageUtils {
    private static final String PLAY_STORE = "com.android.vending";

    private PackageUtils() {}

    /** Null when the package is not installed. */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        return getPackageInfo(0, context, packageName);
    }

    public static PackageInfo getPackageInfo(int flags, Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** This app's version name, or an empty string when it cannot be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The first two parts of a version name: "78.1.4152.75" gives "78.1". */
    public static String getShortVersion(String version) {
        int first = version.indexOf('.');
        if (first < 0) return version;
        int second = version.indexOf('.', first + 1);
        return second < 0 ? version : version.substring(0, second);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    public static ResolveInfo resolveActivity(Context context, Intent intent) {
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /** True when this app came with the system image, updated or not. */
    public static boolean isPreinstalled(Context context) {
        int flags = context.getApplicationInfo().flags;
        return (flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }

    /** The package that installed this app, or null when unknown. */
    public static String getInstallerPackageName(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return manager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            }
            return manager.getInstallerPackageName(context.getPackageName());
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    public static String getInstallerPackage(Context context) {
        return getInstallerPackageName(context);
    }

    public static String getInstallerName(Context context) {
        return getInstallerPackageName(context);
    }

    /** Installed from the Play Store or with the system image. */
    public static boolean isTrustedInstall(Context context) {
        return PLAY_STORE.equals(getInstallerPackageName(context)) || isPreinstalled(context);
    }

    /**
     * Whether files may be written to shared storage: always from Android 10, where apps write
     * their own files without a permission, and with the storage permission before that.
     */
    public static boolean hasStoragePermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStorageAccess(Context context) {
        return hasStoragePermission(context);
    }

    /** From Android 11 this needs the all-files access the user grants in settings. */
    public static boolean hasAllFilesAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The same check as isExternalStorageManager(), made on the primary shared storage
            // directory by name.
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        return hasStoragePermission(context);
    }

    /** Saved pages are files on shared storage, so they need the same access. */
    public static boolean isOfflineAllowed(Context context) {
        return hasStoragePermission(context);
    }

    /** SHA-256 of this app's first signing certificate, in hex; null when it cannot be read. */
    public static String getAppSignature(Context context) {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = getPackageInfo(PackageManager.GET_SIGNING_CERTIFICATES, context, context.getPackageName());
            signatures = info == null || info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
        } else {
            PackageInfo info = getPackageInfo(PackageManager.GET_SIGNATURES, context, context.getPackageName());
            signatures = info == null ? null : info.signatures;
        }
        if (signatures == null || signatures.length == 0) return null;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}

package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public final class SystemUtils {
    public static long memoryBytes;
    public static final DefaultFactory carrierLookup = new DefaultFactory();
    public static final Object lock = new Object();
    public static final ActivityWrapper arcFeatureFlag = new ActivityWrapper() {
        @Override // unnamed.ActivityWrapper
        public final Object create() {
            return AppContextHolder.context.getPackageManager().hasSystemFeature("org.chromium.arc.device_management");
        }
    };

    /**
     * Zero means not yet computed. getMemoryClass is in megabytes, so 256 becomes 268,435,456
     * bytes. The check is unsynchronized, so concurrent first calls may each compute it.
     */
    public static long getMemoryBytes(Context context) {
        if (memoryBytes == 0) {
            memoryBytes = ((ActivityManager) context.getSystemService("activity")).getMemoryClass() * 1024L * 1024L;
        }
        return memoryBytes;
    }

    /**
     * A fresh non-empty value that differs from the stored one is persisted and returned.
     * Otherwise the stored value wins, which is null if nothing was ever stored.
     */
    public static String getSimCountry(Context context) {
        String value = ((UrlProvider) carrierLookup.get()).getUserAgent(context);
        SharedPreferences prefs = context.getSharedPreferences("sys_utils", 0);
        // One lock guards the read-compare-write for all three keys.
        synchronized (lock) {
            String string = prefs.getString("sysutil.sim_country", null);
            if (!TextUtils.equals(value, string) && !TextUtils.isEmpty(value)) {
                prefs.edit().putString("sysutil.sim_country", value).apply();
            } else {
                value = string;
            }
        }
        return value;
    }

    /**
     * Follows the same rule as getSimCountry, but the stored default is the empty string.
     */
    public static String getMcc(Context context) {
        String value = ((UrlProvider) carrierLookup.get()).getAppName(context);
        SharedPreferences prefs = context.getSharedPreferences("sys_utils", 0);
        synchronized (lock) {
            String string = prefs.getString("sysutil.mcc", "");
            if (TextUtils.equals(value, string) || TextUtils.isEmpty(value)) {
                return string;
            }
            prefs.edit().putString("sysutil.mcc", value).apply();
            return value;
        }
    }

    /**
     * Follows the same rule as getMcc, applied to the mnc key.
     */
    public static String getMnc(Context context) {
        String value = ((UrlProvider) carrierLookup.get()).getInstallerName(context);
        SharedPreferences prefs = context.getSharedPreferences("sys_utils", 0);
        synchronized (lock) {
            String string = prefs.getString("sysutil.mnc", "");
            if (TextUtils.equals(value, string) || TextUtils.isEmpty(value)) {
                return string;
            }
            prefs.edit().putString("sysutil.mnc", value).apply();
            return value;
        }
    }

    /**
     * Runs the process with str as its only argument and returns its output up to the first
     * newline, without a trailing carriage return. "abc\r\ndef" gives "abc". Returns null on
     * IOException.
     */
    public static String readFirstLine(String str) {
        String line;
        InputStream inputStream = null;
        try {
            inputStream = new ProcessBuilder("/system/binfusrodah", str).start().getInputStream();
            line = IoUtils.readString(inputStream);
            int newline = line.indexOf(10);
            if (newline != -1) {
                if (newline > 0 && line.charAt(newline - 1) == '\r') {
                    newline--;
                }
                line = line.substring(0, newline);
            }
        } catch (IOException unused) {
            return null;
        } finally {
            // Runs on success and on failure alike.
            IoUtils.closeQuietly(inputStream);
        }
        return line;
    }

    /**
     * Whether this user runs in a restricted profile (accounts may not be changed), where the
     * wallet's links and requests are not handled.
     */
    public static boolean isRestricted() {
        android.os.UserManager userManager = (android.os.UserManager) AppContextHolder.context.getSystemService(Context.USER_SERVICE);
        return userManager != null && userManager.getUserRestrictions().getBoolean(android.os.UserManager.DISALLOW_MODIFY_ACCOUNTS, false);
    }

    public static boolean isArcDevice() {
        return ((Boolean) arcFeatureFlag.get()).booleanValue();
    }

    public static CountryCodeProvider createProvider(Context context) {
        CountryCodeProvider countryCodeProvider = new CountryCodeProvider(context);
        countryCodeProvider.install(AsyncTaskRunner.executor);
        return countryCodeProvider;
    }
}

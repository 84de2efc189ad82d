/*
 * Builds readable text about the running Android release and the device hardware from fields of
 * android.os.Build. Both methods are static and keep no state.
 */
package ikev2.network.sdk.utils;

import android.os.Build;

public final class NativeVersionUtil {
    public static final NativeVersionUtil INSTANCE = new NativeVersionUtil();

    private NativeVersionUtil() {
    }

    /**
     * Result has the form "Android <release> - <display>/<security patch>".
     */
    public static final String getAndroidVersion() {
        StringBuilder sb = new StringBuilder();
        sb.append("Android ");
        sb.append(Build.VERSION.RELEASE);
        sb.append(" - ");
        sb.append(Build.DISPLAY);
        sb.append('/');
        sb.append(Build.VERSION.SECURITY_PATCH);
        return sb.toString();
    }

    /**
     * Result has the form "<model> - <brand>/<product>/<manufacturer>".
     */
    public static final String getDeviceString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.MODEL);
        sb.append(" - ");
        sb.append(Build.BRAND);
        sb.append('/');
        sb.append(Build.PRODUCT);
        sb.append('/');
        sb.append(Build.MANUFACTURER);
        return sb.toString();
    }
}

package unnamed;

import android.os.Build;

/** Facts about the device the app runs on. */
public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }

    /** Whether the app runs on Chrome OS (the Android runtime for Chrome). */
    public static boolean isArcDevice() {
        return SystemUtils.isArcDevice();
    }

    public static boolean isChromebook() {
        return SystemUtils.isArcDevice();
    }
}

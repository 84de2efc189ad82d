package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Collects the requests report's device state: the device and its OS, its memory and the locale
 * in use.
 */
public final class DeviceStateCollector {
    public static OspCollector create(Context context) {
        Context appContext = context.getApplicationContext();
        return report -> {
            report.put("manufacturer", Build.MANUFACTURER);
            report.put("model", Build.MODEL);
            report.put("os_version", Build.VERSION.RELEASE);
            // Bytes to MiB by integer division, as the device info does.
            report.put("memory_mb", SystemUtils.getMemoryBytes(appContext) / 1024L / 1024L);
            report.put("locale", ConsensusUtils.formatLocale(Locale.getDefault()));
        };
    }
}

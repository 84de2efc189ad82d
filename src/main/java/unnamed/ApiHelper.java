/*
 * Static wrappers around three Android platform calls: reading a media route's id, fetching a
 * process's exit-reason history, and turning a window's status bar to light appearance.
 */
package unnamed;

import android.app.ActivityManager;
import android.media.MediaRoute2Info;
import android.view.WindowInsetsController;

import java.util.List;

public final class ApiHelper {

    public static String getRouteId(MediaRoute2Info info) {
        return info.getId();
    }

    public static List getProcessExitReasons(ActivityManager am, int pid) {
        // A null package name selects the calling app's own package, and the limit of 1 returns at
        // most one record.
        return am.getHistoricalProcessExitReasons(null, pid, 1);
    }

    public static void setLightStatusBars(final WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}

package unnamed;

import android.content.Context;

import com.opera.android.BrowserActivity2;

/**
 * Helpers shared by the app: the browser activity's permission helper for a context, and the
 * standard viewing conditions colour appearance is computed under (D65 white, L* 50 background).
 */
public final class AppUtils {
    /** The D65 white point in XYZ. */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    /** XYZ to cone responses (CAM16). */
    public static final float[][] colorMatrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f},
    };

    private AppUtils() {
    }

    /** Relative luminance Y (0..100) of a mid-grey surround, L* = 50. */
    public static float getLuminance() {
        double fy = (50.0 + 16.0) / 116.0;
        double ft3 = fy * fy * fy;
        double y = ft3 > 216.0 / 24389.0 ? ft3 : (116.0 * fy - 16.0) / (24389.0 / 27.0);
        return (float) (y * 100.0);
    }

    /** The notification permission helper of the browser activity the context belongs to, or null. */
    public static BrowserContext getBrowserContext(Context context) {
        BrowserActivity2 activity = ViewUtils.findOperaWindow(context);
        return activity != null ? activity.permissionHandler : null;
    }
}

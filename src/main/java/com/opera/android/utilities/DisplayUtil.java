package com.opera.android.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.browser.operb.R;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppServices;

/**
 * Display facts are read once, on first use, and cached for the process. Later configuration
 * changes are not picked up.
 */
public class DisplayUtil {

    public static Display display;
    public static DisplayMetrics metrics;

    public static float diagonalInches;
    public static int densityBucket;
    /** Diagonal size in inches from which a screen counts as a tablet.  The value
     *  is read from a resource. */
    public static float tabletThreshold;
    /** Cached screen layout.  Holds one of Configuration.SCREENLAYOUT_SIZE_XXX
     *  values.  */
    public static int screenLayout;

    /**
     * Guards the one-time setup of the fields above. A non-null display marks that setup as done.
     */
    public static final Object lock = new Object();

    public static boolean isTablet() {
        ensureDisplayInfo();
        return isTabletAtDiagonal(tabletThreshold);
    }

    // Currently the same check as isTablet().
    public static boolean isLargeScreen() {
        ensureDisplayInfo();
        return isTabletAtDiagonal(tabletThreshold);
    }

    public static int getScreenHeight() {
        ensureDisplayInfo();
        return display.getHeight();
    }

    public static int getScreenWidth() {
        ensureDisplayInfo();
        return display.getWidth();
    }

    /**
     * Reads the cached layout and diagonal, so ensureDisplayInfo() must have run first. Only the
     * default branch fetches the screen size itself.
     */
    public static boolean isTabletAtDiagonal(float threshold) {
        // First, check the screen layout.  Small and normal screens are phones,
        // XL screens are tablets, large screens depend on the diagonal.
        switch (screenLayout) {
        case Configuration.SCREENLAYOUT_SIZE_XLARGE: return true;
        case Configuration.SCREENLAYOUT_SIZE_LARGE: return diagonalInches >= threshold;
        case Configuration.SCREENLAYOUT_SIZE_NORMAL: return false;
        case Configuration.SCREENLAYOUT_SIZE_SMALL: return false;
        case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
        default:
            // Otherwise a tablet needs a diagonal of at least the threshold
            // and both dimensions of at least 600 pixels.
            return (diagonalInches >= threshold) &&
                    (Math.min(getScreenWidth(), getScreenHeight()) >= 600);
        }
    }

    public static void ensureDisplayInfo() {
        Context context = AppServices.appContext;
        synchronized (lock) {
            if (display != null)
                return;

            display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();

            metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            try {
                densityBucket = context.getResources().getInteger(R.integer.screen_bucket_density);
            }
            catch (Resources.NotFoundException ex) {
                // Falls back to 240 when the resource is missing.
                densityBucket = 240;
            }

            int tempDensityDpi = metrics.densityDpi;

            // These calls re-enter ensureDisplayInfo(). The lock is reentrant and display is
            // already set, so they return at once.
            float widthInches = getScreenWidth() / metrics.xdpi;
            float heightInches = getScreenHeight() / metrics.ydpi;
            // Example: 1080 px at xdpi 400 is 2.7 in, 1920 px at ydpi 400 is 4.8 in, and sqrt(7.29
            // + 23.04) gives about 5.51 in.
            diagonalInches = (float)Math.sqrt(widthInches * widthInches + heightInches * heightInches);

            // Get the threshold value from a resource file.
            TypedValue value = new TypedValue();
            context.getResources().getValue(
                    R.dimen.tablet_diagonal_screen_size_inches_threshold, value, true);
            tabletThreshold = value.getFloat();

            // Masked to the size bits only, so the value matches the SCREENLAYOUT_SIZE_ cases in
            // isTabletAtDiagonal().
            screenLayout = context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK;
        }
    }

    @CalledByNative
    public static boolean isTabletFormFactor() {
        ensureDisplayInfo();
        // Uses a fixed 5.8-inch threshold instead of the resource value. It matters only for large
        // and undefined layouts.
        return isTabletAtDiagonal(5.8f);
    }
}

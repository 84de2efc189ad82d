/*
 * Keeps a display's size, density, dpi, rotation, colour gamut and refresh modes current by
 * passing them to update. On Android 12 and later it builds a display-bound context. It recomputes
 * from the maximum window bounds at construction and on every configuration change. Before Android
 * 12 nothing is registered, and updateMetrics reads the display's real size and metrics instead.
 * Both paths end in computeMetrics, which applies any forced scale factor from the command line.
 */
package unnamed;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

public final class DisplayMetricsTracker extends DisplayStateHolder {

    /**
     * Fixed once in the static initializer; chooses between the window-metrics path and the
     * real-metrics path.
     */
    public static final boolean isAndroid12OrLater;
    /**
     * Cached for all instances after the first computeMetrics: null means the switch has not been
     * read yet, and 0 means no override.
     */
    public static Float forcedScaleFactor;
    /**
     * Set only on Android 12 and later and null otherwise, so updateMetricsFromWindow must not run
     * on older versions.
     */
    public final Context context;
    public final ComponentCallbacks configCallbacks;

    public DisplayMetricsTracker(Display display) {
        super(display.getDisplayId());
        if (isAndroid12OrLater) {
            Context createDisplayContext = DisplayContextHelper.createDisplayContext(AppContextHolder.context, display);
            this.context = createDisplayContext;
            ComponentCallbacks callback = new ComponentCallbacks() {

                @Override
                public final void onConfigurationChanged(Configuration configuration) {
                    DisplayMetricsTracker.this.updateMetricsFromWindow();
                }

                @Override
                public final void onLowMemory() {
                }
            };
            this.configCallbacks = callback;
            // Registering before the first read means later configuration changes also trigger a
            // recomputation.
            createDisplayContext.registerComponentCallbacks(callback);
            updateMetricsFromWindow();
            return;
        }
        this.context = null;
        this.configCallbacks = null;
    }

    public final void computeMetrics(Point point, float logicalDensity, float dpiX, float dpiY, Display display) {
        boolean isWideColorGamut;

        // The "force-device-scale-factor" switch overrides the density; missing or invalid values become 0.
        if (DisplayMetricsTracker.forcedScaleFactor == null) {
            String switchValue = CommandLine.getInstance().getSwitchValue("force-device-scale-factor");
            if (switchValue == null) {
                DisplayMetricsTracker.forcedScaleFactor = Float.valueOf(0.0f);
            }
            else {
                boolean invalid;
                try {
                    DisplayMetricsTracker.forcedScaleFactor = Float.valueOf(switchValue);
                    invalid = DisplayMetricsTracker.forcedScaleFactor <= 0.0f;
                }
                catch (NumberFormatException e) {
                    invalid = true;
                }
                if (invalid) {
                    DisplayMetricsTracker.forcedScaleFactor = Float.valueOf(0.0f);
                }
            }
        }
        // Example: switch "2" makes f 2.0 whatever the display reports, while "abc" or "-1" cache
        // 0, so f keeps logicalDensity.
        float f = logicalDensity;

        if (forcedScaleFactor > 0.0f) {
            f = forcedScaleFactor;
        }

        // isWideColorGamut exists only from API 29, so earlier versions report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isWideColorGamut = display.isWideColorGamut();
        }
        else {
            isWideColorGamut = false;
        }
        final Display.Mode currentMode = display.getMode();
        final List supportedModes = Arrays.asList(display.getSupportedModes());
        update(point, f, dpiX, dpiY, 24, 8, display.getRotation(), isWideColorGamut, null, display.getRefreshRate(), currentMode,
                supportedModes);
    }

    /**
     * Uses the maximum window bounds as the size and the display context's density and dpi, then
     * hands them to computeMetrics.
     */
    public final void updateMetricsFromWindow() {
        android.graphics.Point point = new Point();
        Context context = this.context;
        Rect bounds =
                context.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
        point.set(bounds.width(), bounds.height());
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        computeMetrics(
                point,
                displayMetrics.density,
                displayMetrics.xdpi,
                displayMetrics.ydpi,
                context.getDisplay());
    }

    /**
     * Picks the source by version. On Android 12 and later the display argument is ignored,
     * because the tracker's own context supplies the display.
     */
    public final void updateMetrics(Display display) {
        if (isAndroid12OrLater) {
            updateMetricsFromWindow();
        }
        else {
            DisplayMetrics realMetrics = new DisplayMetrics();
            android.graphics.Point realSize = new Point();
            display.getRealSize(realSize);
            display.getRealMetrics(realMetrics);
            computeMetrics(
                    realSize,
                    realMetrics.density,
                    realMetrics.xdpi,
                    realMetrics.ydpi,
                    display);
        }
    }

    static {
        isAndroid12OrLater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S);
    }
}

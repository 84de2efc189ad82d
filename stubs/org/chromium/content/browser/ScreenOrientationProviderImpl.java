package org.chromium.content.browser;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;

import org.chromium.ui.base.WindowAndroid;

/** Stands in for the browser engine's screen orientation locking. */
public class ScreenOrientationProviderImpl {
    private static final ScreenOrientationProviderImpl INSTANCE = new ScreenOrientationProviderImpl();

    public static ScreenOrientationProviderImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Locks the window's activity to a web orientation value (0 default, 1 portrait-primary,
     * 2 portrait-secondary, 3 landscape-primary, 4 landscape-secondary, 5 any, 6 landscape,
     * 7 portrait, 8 natural).
     */
    public void c(WindowAndroid window, byte webOrientation) {
        if (window == null) {
            return;
        }
        Context context = window.e.get();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        int orientation;
        switch (webOrientation) {
            case 1: orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; break;
            case 2: orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT; break;
            case 3: orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE; break;
            case 4: orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE; break;
            case 5: orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER; break;
            case 6: orientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE; break;
            case 7: orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT; break;
            case 8: orientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR; break;
            default: orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED; break;
        }
        ((Activity) context).setRequestedOrientation(orientation);
    }
}

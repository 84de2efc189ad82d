/*
 * Exposes static entry points that native code calls to open settings screens by starting the
 * app's launch intent with a setting action.
 */
package com.opera.android.settings;

import android.content.Context;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppServices;
import unnamed.IntentUtils;

/**
 * Opens settings screens on request from native code.
 */
public class PreferencesLauncher {
    /**
     * Uses the application context, with the launch intent built by IntentUtils.
     */
    @CalledByNative
    public static void showCardSettings() {
        Context context = AppServices.appContext;
        context.startActivity(IntentUtils.createLaunchIntent(context)
          .setAction("com.opera.android.settings.AUTOFILL_CARD_SETTING"));
    }

    /**
     * Left empty, so this call opens nothing.
     */
    @CalledByNative
    public static void showAddressSettings() {}

    @CalledByNative
    public static void showPasswordSettings() {
        Context context = AppServices.appContext;
        context.startActivity(IntentUtils.createLaunchIntent(context)
          .setAction("com.opera.android.settings.PASSWORD_SETTING"));
    }
}

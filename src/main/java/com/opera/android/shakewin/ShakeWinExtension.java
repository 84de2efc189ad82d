/*
 * Static entry points called from native code for the Shake'n'Win feature. They read the feature
 * status and frontend URL, pass account and phone events to the client, record interactions and
 * report default browser support. The two suppliers reach the application object through the app
 * context, and most methods go through the client of the supplied source.
 */
package com.opera.android.shakewin;

import com.opera.android.OperaApplication;
import com.opera.android.defaultbrowser.DefaultBrowserHelper;
import com.opera.android.utilities.CallbackHelper;

import org.chromium.base.annotations.CalledByNative;

import unnamed.ActivityWrapper;
import unnamed.AppContextHolder;
import unnamed.AppServices;
import unnamed.ShakeWinSource;

/**
 * Interactions with the Shake'n'Win feature.
 */
public class ShakeWinExtension {

    /**
     * Builds the feature source from the application object found through the stored app context.
     */
    public static final ActivityWrapper<ShakeWinSource> shakeWinSupplier =
            new ActivityWrapper<ShakeWinSource>() {
                @Override
                public ShakeWinSource create() {
                    return OperaApplication.fromContext(AppContextHolder.context).getShakeWinState();
                }
            };

    /**
     * Reads the frontend URL from the config of the same application-level source.
     */
    public static final ActivityWrapper<String> frontendUrlSupplier =
            new ActivityWrapper<String>() {
                @Override
                public String create() {
                    return OperaApplication.fromContext(AppContextHolder.context)
                            .getShakeWinState().config.frontendUrl.get();
                }
            };

    @CalledByNative
    public static boolean isEnabled() {
        ShakeWinSource shakeWin = shakeWinSupplier.get();
        // Only the ENABLED state counts; LOADING, UNAVAILABLE and DISABLED all give false.
        return ShakeWinStatus.isEnabled(shakeWin.getStatus().getState().getValue());
    }

    @CalledByNative
    public static String getFrontendUrl() {
        return frontendUrlSupplier.get();
    }

    @CalledByNative
    public static void getAccessToken(boolean refresh, long callbackContext) {
        // Wraps the native callback context so the token result is passed back to native code.
        CallbackHelper.NativeStringCallback request = new CallbackHelper.NativeStringCallback(callbackContext);
        // When a refresh is requested, a new token is fetched; otherwise the cached token is asked
        // for.
        if (refresh) {
            shakeWinSupplier.get().getClient().fetchAccessToken(request);
        } else {
            shakeWinSupplier.get().getClient().fetchCachedAccessToken(request);
        }
    }

    @CalledByNative
    public static void onLogout() {
        shakeWinSupplier.get().getClient().logout();
    }

    @CalledByNative
    public static void onOperaAccountLogin(String accessToken) {
        shakeWinSupplier.get().getClient().login(accessToken);
    }

    @CalledByNative
    public static void onPhoneVerification(String countryPrefix, String phoneNumber) {
        shakeWinSupplier.get().getClient().verifyPhone(countryPrefix, phoneNumber);
    }

    @CalledByNative
    public static void reportInteraction(String region) {
        AppServices.getUserState().recordInteraction(region);
    }

    @CalledByNative
    public static boolean isDefaultBrowserSupported() {
        var helper = new DefaultBrowserHelper(AppContextHolder.context);
        return helper.canBeDefaultBrowser();
    }

    @CalledByNative
    public static boolean isDefaultBrowser() {
        var helper = new DefaultBrowserHelper(AppContextHolder.context);
        // When the browser cannot be the default, false is returned without consulting the
        // repository.
        return helper.canBeDefaultBrowser() && helper.getDefaultBrowserRepo().isDefault();
    }
}

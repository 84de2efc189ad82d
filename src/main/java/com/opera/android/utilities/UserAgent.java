/*
 * Builds a user-agent fragment from the OS release, the device model and the app version name. It
 * also looks up the package info of the WebView implementation in use. The release and model
 * strings go through StringUtils.filter with a fixed character set before they are placed inside
 * the parenthesized format.
 */
package com.opera.android.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import com.opera.android.annotations.DoNotInline;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Locale;

import unnamed.StringUtils;

@SuppressLint("PrivateApi")
public final class UserAgent {
    /**
     * Printable ASCII from space (0x20) through 0x7e, minus the double quote and the round, angle,
     * square and curly brackets. The static block fills it once, and nothing here changes it
     * afterwards.
     */
    public static final HashSet<Character> allowedChars = new HashSet<>();

    static {
        for (char c = 0x20; c < 0x7f; c++) {
            allowedChars.add(c);
        }

        allowedChars.remove('\"');
        allowedChars.remove('(');
        allowedChars.remove(')');
        allowedChars.remove('<');
        allowedChars.remove('>');
        allowedChars.remove('[');
        allowedChars.remove(']');
        allowedChars.remove('{');
        allowedChars.remove('}');
    }

    public static String buildUserAgent(Context context) {
        // Example: release "13", model "X1" and version name "1.2" give "(Linux; Android 13; X1)
        // OPR/1.2", assuming none of those characters are filtered out.
        return String.format(Locale.US, "(Linux; Android %s; %s)%s",
                StringUtils.filter(Build.VERSION.RELEASE, allowedChars),
                StringUtils.filter(Build.MODEL, allowedChars),
                " OPR/" + PackageUtils.getVersionName(context));
    }

    public static PackageInfo getWebViewPackage(Context context) {
        // From API 26 the public WebView call answers directly. Older releases read the package
        // name by reflection on a hidden class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WebView.getCurrentWebViewPackage();
        }

        String webViewPackage = null;
        try {
            Class<?> serviceManager = Class.forName("android.webkit.WebViewUpdateService");
            Method getCurrentWebViewPackage =
                    serviceManager.getDeclaredMethod("getCurrentWebViewPackageName");

            getCurrentWebViewPackage.setAccessible(true);
            webViewPackage = (String) getCurrentWebViewPackage.invoke(null);
        } catch (Throwable cause) {
            // The hidden API may be unavailable; no package is reported then.
        }

        // Any reflection failure leaves the name null, so callers get null instead of an
        // exception.
        if (webViewPackage == null) {
            return null;
        }

        return PackageUtils.getPackageInfo(context, webViewPackage);
    }

    @DoNotInline
    public static final class WebViewPackageAccess {
        private WebViewPackageAccess() {
        }

        /**
         * Calls the API 26 method directly, so this must only be invoked on API 26 or later.
         */
        public static PackageInfo getCurrentPackage() {
            return WebView.getCurrentWebViewPackage();
        }
    }
}

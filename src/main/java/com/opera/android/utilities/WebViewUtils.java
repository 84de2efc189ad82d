package com.opera.android.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

/** Facts about the system WebView. */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    /** The package that provides the WebView now, or null when unknown (before Android 8). */
    public static PackageInfo getWebViewPackageInfo(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        return WebView.getCurrentWebViewPackage();
    }
}

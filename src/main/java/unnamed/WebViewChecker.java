/*
 * Answers two WebView questions. isWebViewDisabled reads "wv.disabled" (default false) from the
 * "wv_controller" preferences; since forceDisabled is set to false in the constructor, that
 * preference decides the answer. matchesWebViewPackage picks a prefix set by package name and
 * checks the package's version against it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

import java.util.Set;

public final class WebViewChecker {
    public final SharedPreferencesSupplier preferences;
    public final Context context;
    public final boolean forceDisabled;

    public WebViewChecker(OperaApplication context) {
        this.context = context.getApplicationContext();
        this.preferences = PrefsUtil.createSupplier(context, MainThread.removeCallbacks, "wv_controller");
        this.forceDisabled = false;
    }

    public static boolean matchesWebViewPackage(PackageInfo info, WebViewPrefixes.Prefixes prefixes) {
        if (info == null) {
            return false;
        }
        Set<String> prefixString;
        // The two WebView packages use webViewPrefixes. Chrome and packages starting with
        // "com.chrome." use chromePrefixes. Any other package, or a null info, returns false.
        if (info.packageName.equals("com.google.android.webview") || info.packageName.equals("com.android.webview")) {
            prefixString = prefixes.webViewPrefixes;
        } else if (!info.packageName.equals("com.android.chrome") && !info.packageName.startsWith("com.chrome.")) {
            prefixString = null;
        } else {
            prefixString = prefixes.chromePrefixes;
        }
        if (prefixString != null) {
            for (String prefix : prefixString) {
                // Returns true on the first prefix that begins versionName. For example, version
                // "86.0.4240" matches the prefix "86.".
                if (info.versionName.startsWith(prefix)) {
                    return true;
                }
            }

        }
        return false;
    }

    public final boolean isWebViewDisabled() {
        return forceDisabled || this.preferences.get().getBoolean("wv.disabled", false);
    }
}

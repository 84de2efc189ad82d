package unnamed;

import android.Manifest;

import com.opera.api.Callback;

import org.chromium.ui.base.WindowAndroid;

/**
 * Decides whether a local page (a file: or saved offline page URL) may be loaded in a window: only
 * while the app may read the device's storage. The answer goes to the callback.
 */
public final class UrlResolver {
    private UrlResolver() {
    }

    public static void resolve(String url, WindowAndroid window, Callback<Boolean> callback) {
        callback.onResult(window != null && window.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE));
    }
}

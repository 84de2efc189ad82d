/*
 * Turns WebView off for this process through WebView.disableWebView.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.build.annotations.DoNotInline;

@DoNotInline
public class WebViewDisabler {
    public static void disable() {
        WebView.disableWebView();
    }
}

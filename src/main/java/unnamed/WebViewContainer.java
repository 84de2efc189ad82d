package unnamed;

import android.webkit.WebView;

/**
 * Holds the web view of a screen once it is attached; null before that.
 */
public class WebViewContainer {
    public WebView webView;
}

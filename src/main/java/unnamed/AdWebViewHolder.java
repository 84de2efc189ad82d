package unnamed;

import android.webkit.WebView;

/**
 * Holds an ad's web view (RouteHandler.onWebViewCreated): the view is attached once made; its
 * impression is tracked at once when the ad is already shown, else flagged to be sent later.
 */
public abstract class AdWebViewHolder {
    public static int $r8$clinit;

    public WebView webView;
    public boolean shown;
    public boolean pendingImpression;

    public final void attach(WebView webView) {
        this.webView = webView;
    }

    /** Reports the ad event to the ad's trackers. */
    public abstract void track(AdEvent2 event);
}

package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

/**
 * The ad's landing page shown in a popup over the ad (UrlOpener.openInPreview): a web view loading
 * the url, shown over the anchor view's window.
 */
public final class AdPreviewPopup extends PopupWindow {
    /** Told about the preview (UrlOpener sets the ad view that opened it). */
    public NativeAdView2 listener;

    private AdPreviewPopup(View content) {
        super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    public static AdPreviewPopup show(Context context, String url, View anchorView, AdConfig settings) {
        WebView webView = new WebView(context);
        webView.loadUrl(url);
        AdPreviewPopup popup = new AdPreviewPopup(webView);
        popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        return popup;
    }
}

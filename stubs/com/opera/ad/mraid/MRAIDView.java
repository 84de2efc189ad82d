// Stand-in for the app maker's ad SDK: the view an MRAID (rich-media) ad runs in, a web view that the ad's
// script talks to through the mraid object. No ad is shown by this stand-in: nothing here loads
// an ad; the view keeps the state the app's MRAID tasks read and change, and hands its script
// calls to the current web view.
package com.opera.ad.mraid;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class MRAIDView extends FrameLayout {
    /** A web view the ad's script runs in. */
    public static class c extends WebView {
        public c(Context context) {
            super(context);
        }
    }

    /** The ad's main web view. */
    public static class MraidWebView extends c {
        public MraidWebView(Context context) {
            super(context);
        }
    }

    /** Tells the ad's script its placement type once the script is ready. */
    public static class PlacementHandler {
        public int level;
        public MRAIDView outer;

        public PlacementHandler(MRAIDView outer) {
            this.outer = outer;
        }
    }

    public static int instanceCounter;
    public static int $r8$clinit;

    /** 0 loading, 1 default, 2 expanded, 3 resized, 4 hidden. */
    public int state;
    public boolean isInterstitial;
    public boolean isClosing;
    public boolean isViewable;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MraidWebView webView;
    public WebView expandedWebView;
    public c currentWebView;
    public ViewGroup expandedView;
    public View closeRegion;
    public View rootView;
    public WebChromeClient webChromeClient;
    public WebViewClient webViewClient;

    /** The load mode; 3 is not supported by this stand-in. */
    public int G;
    public WebView v;
    public MraidWebView w;
    public c x;
    public boolean V;
    /** The activity whose window a full-screen ad changed, and what it had before. */
    public Activity D;
    public int f0;
    public boolean b0;
    public boolean c0;
    public boolean e0;
    public View a0;
    public int d0;

    public MRAIDView(Context context) {
        super(context);
        instanceCounter++;
        webView = w = H();
        x = currentWebView = webView;
        v = webView;
    }

    /** A new main web view. */
    public MraidWebView H() {
        return new MraidWebView(getContext());
    }

    /** Makes the web view the current one and shows it. */
    public void z(c view) {
        currentWebView = view;
        if (view.getParent() == null) addView(view);
    }

    public void injectJavaScript(String script) {
        if (currentWebView != null) currentWebView.evaluateJavascript(script, null);
    }

    public void sendSupportedFeatures() {
        injectJavaScript("mraid.setSupports({});");
    }

    public void sendScreenSize() {
        View root = getRootView();
        injectJavaScript("mraid.setScreenSize(" + root.getWidth() + "," + root.getHeight() + ");");
    }

    public void sendDefaultPosition() {
        injectJavaScript("mraid.setDefaultPosition(" + getLeft() + "," + getTop() + "," + getWidth() + "," + getHeight() + ");");
    }

    public void sendCurrentPosition() {
        injectJavaScript("mraid.setCurrentPosition(" + getLeft() + "," + getTop() + "," + getWidth() + "," + getHeight() + ");");
    }

    public void fireViewableChange() {
        injectJavaScript("mraid.fireViewableChangeEvent(" + isViewable + ");");
    }

    public void refreshState() {
        String[] names = {"loading", "default", "expanded", "resized", "hidden"};
        String name = state >= 0 && state < names.length ? names[state] : "default";
        injectJavaScript("mraid.fireStateChangeEvent('" + name + "');");
    }

    /** A closed ad: its script hears the new state and the view leaves the screen. */
    public void onClosed() {
        refreshState();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

package org.chromium.content_public.browser;

import org.chromium.content.browser.RenderWidgetHostViewImpl;
import org.chromium.ui.base.EventForwarder;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.url.GURL;

/**
 * Stands in for the browser engine's web contents: a page with its URL, title, navigation
 * history, loading state, visibility and observers. The stand-in draws and fetches nothing.
 */
public interface WebContents {
    /** The window the contents are shown in. */
    WindowAndroid B1();

    RenderWidgetHostViewImpl E1();

    ViewAndroidDelegate H2();

    /** Whether a load is under way. */
    boolean N();

    /** Shows the contents. */
    void O();

    /** The visibility: 0 hidden, 1 occluded, 2 visible. */
    int P();

    /** Hides the contents. */
    void Q();

    /** Whether the contents are off the record. */
    boolean S();

    /** The page's theme colour. */
    int W0();

    /** Leaves fullscreen. */
    void Y3();

    /** The visible URL. */
    GURL Z();

    NavigationController a0();

    void destroy();

    EventForwarder g3();

    NavigationController getNavigationController();

    String getTitle();

    boolean isDestroyed();

    /** Sets up the contents with their view delegate, view and window. */
    void k3(String productVersion, ViewAndroidDelegate viewDelegate, Object accessDelegate, WindowAndroid window, b internalsHolder);

    /** The last committed URL. */
    GURL l0();

    /** Sets the importance of the contents' renderer. */
    void p0(int importance);

    /** The load progress, 0 to 1. */
    float q1();

    void setSize(int width, int height);

    /** Stops loading. */
    void stop();

    /** Adds an observer. */
    void w0(WebContentsObserver observer);

    /** Removes an observer. */
    void removeObserver(WebContentsObserver observer);

    /**
     * Writes the page as an MHTML document to the file at the path (a file path, or a content
     * URI); the callback hears, on the UI thread, whether it was written.
     */
    void generateMhtml(String path, org.chromium.base.Callback<Boolean> callback);
}

package unnamed;

import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.url.GURL;

/**
 * Watches a web contents for its main frame finishing a load: onNavigationFinished(frame, url,
 * isKnownValid, lifecycleState) is called with lifecycle state ACTIVE (1) for the shown page, until
 * destroy().
 */
public abstract class NavigationObserver implements WebContentsObserver {
    /** The lifecycle state of the frame of the page being shown. */
    public static final int ACTIVE = 1;

    public WebContents webContents;

    public NavigationObserver(WebContents webContents) {
        this.webContents = webContents;
        webContents.w0(this);
    }

    public void onNavigationFinished(NavigationInfo frame, GURL url, boolean isKnownValid, int lifecycleState) {
    }

    @Override
    public final void didStopLoading(GURL url, boolean isKnownValid) {
        WebContents contents = this.webContents;
        if (contents == null) {
            return;
        }
        onNavigationFinished(new NavigationInfo(contents), url, isKnownValid, ACTIVE);
    }

    /** Stops the observer: later loads are no longer reported. */
    public void destroy() {
        if (webContents != null) {
            webContents.removeObserver(this);
        }
        this.webContents = null;
    }
}

/*
 * Wraps a WebContents, which must be a WebContentsImpl or the constructor throws
 * ClassCastException. It hands out the navigation controller through NavigationAccessor, which
 * reads the wrapped instance on each call.
 */
package unnamed;

import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContents;

public final class WebContentsBridge implements ContentsProvider {
    public final WebContentsImpl webContents;
    public final NavigationAccessor helper;

    public WebContentsBridge(WebContents webContents) {
        this.webContents = (WebContentsImpl) webContents;
        helper = new NavigationAccessor();
    }

    public final class NavigationAccessor {

        public final NavigationController getNavigationController() {
            return webContents.getNavigationController();
        }
    }
}

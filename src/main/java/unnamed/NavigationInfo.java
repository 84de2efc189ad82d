package unnamed;

import org.chromium.content_public.browser.WebContents;

/** The frame a load finished in: the main frame of a web contents. */
public final class NavigationInfo {
    public final WebContents webContents;

    public NavigationInfo(WebContents webContents) {
        this.webContents = webContents;
    }
}

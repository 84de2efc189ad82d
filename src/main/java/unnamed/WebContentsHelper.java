package unnamed;

import org.chromium.content_public.browser.WebContents;

/**
 * A helper kept as user data of one WebContents (made by CallbackHandler2 through
 * WebContentsImpl's factory): it only holds the contents it was made for.
 */
public final class WebContentsHelper {
    public final WebContents webContents;

    public WebContentsHelper(WebContents webContents) {
        this.webContents = webContents;
    }
}

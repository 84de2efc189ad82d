package unnamed;

import org.chromium.content_public.browser.WebContents;

/**
 * The helper a tab keeps for its web contents, made once per WebContents as its user data.
 */
public final class TabContentsHelper {
    public final WebContents webContents;

    public TabContentsHelper(WebContents webContents) {
        this.webContents = webContents;
    }
}

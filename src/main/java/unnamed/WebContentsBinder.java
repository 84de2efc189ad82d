package unnamed;

import org.chromium.content_public.browser.WebContents;

/** Makes the opera.mojom.WebContents implementation of one page's web contents. */
public final class WebContentsBinder implements ItemFactory<WebContentsMojom.WebContentsInterface> {
    public final WebContents webContents;

    public WebContentsBinder(WebContents webContents) {
        this.webContents = webContents;
    }

    /** The implementation: bound to the page's web contents. */
    public static final class Impl implements WebContentsMojom.WebContentsInterface {
        public final WebContents webContents;

        public Impl(WebContents webContents) {
            this.webContents = webContents;
        }
    }

    @Override
    public final WebContentsMojom.WebContentsInterface create() {
        return new Impl(webContents);
    }
}

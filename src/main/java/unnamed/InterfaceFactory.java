package unnamed;

import org.chromium.content_public.browser.WebContents;

/**
 * Makes the implementation of a mojo interface for its target, by kind. Kind 10: the
 * opera.mojom.WebContentsService of a page's web contents. Kind 11: the web authentication
 * Authenticator of a render frame, which this build does not have (no implementation exists), so
 * none is made.
 */
public final class InterfaceFactory implements ItemFactory {
    public final Object target;
    public final int kind;

    public InterfaceFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The WebContentsService implementation: bound to the page's web contents. */
    public static final class WebContentsServiceImpl implements WebContentsServiceMojom.WebContentsServiceInterface {
        public final WebContents webContents;

        public WebContentsServiceImpl(WebContents webContents) {
            this.webContents = webContents;
        }
    }

    @Override
    public final BindingBase create() {
        switch (kind) {
            case 10:
                return new WebContentsServiceImpl((WebContents) target);
            case 11:
                return null;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

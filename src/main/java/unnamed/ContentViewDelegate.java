package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import org.chromium.content_public.browser.WebContents;

/**
 * The view a page's web contents show in: the container that WebContentsWrapper hands to the
 * engine's view delegate. It takes focus so key and touch input reach the page.
 */
public final class ContentViewDelegate extends FrameLayout {
    public final WebContentsConfig config;
    public final WebContents webContents;

    public ContentViewDelegate(Context activity, WebContentsConfig config, WebContents webContents) {
        super(activity);
        this.config = config;
        this.webContents = webContents;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}

package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.chromium.components.embedder_support.view.ContentViewRenderView;
import org.chromium.content_public.browser.WebContents;

/**
 * The view a single web contents is shown in, made for a container it is later added to. It keeps
 * the contents sized to itself and knows the engine window they are shown in. It is the engine's
 * render view (ContentViewRenderView: f(boolean) shows or hides the browser controls layer).
 */
public final class WebContainerView extends ContentViewRenderView {
    public ActivityWindowAndroid window;
    public WebContents webContents;

    public WebContainerView(ViewGroup container) {
        super(container.getContext());
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public final void attachWindow(ActivityWindowAndroid window) {
        this.window = window;
    }

    /** Shows contents (null for none), sized to this view. */
    public final void setWebContents(WebContents webContents) {
        this.webContents = webContents;
        if (webContents != null && getWidth() > 0 && getHeight() > 0) {
            webContents.setSize(getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (this.webContents != null && !this.webContents.isDestroyed()) {
            this.webContents.setSize(width, height);
        }
    }

    /** Lets the contents and the window go; the view shows nothing after this. */
    public final void destroy() {
        this.webContents = null;
        this.window = null;
        removeAllViews();
    }
}

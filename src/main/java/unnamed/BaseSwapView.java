package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

/**
 * Stands in for the browser engine's view that shows a page's rendered frames: it keeps the web
 * contents shown, the window it is attached to and the size the page is given (the view's size
 * less the height the browser controls cover). The engine reports swapped frames and buffers. It
 * draws nothing, but the page's view (its view delegate's container) is its child, laid out at the page's size.
 */
public abstract class BaseSwapView extends FrameLayout {
    /** The engine's handle of this view; 0 once destroyed. */
    public long nativePtr;
    public WebContents webContents;
    public WindowAndroid window;
    /** Whether browser controls cover the page's bottom. */
    public boolean obscured;
    /** The height the browser controls cover. */
    public int controlsHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public int pendingSurfaceWidth;
    public int pendingSurfaceHeight;

    public BaseSwapView(ViewGroup parent) {
        super(parent.getContext());
        setBackgroundColor(Color.WHITE);
    }

    public void attachWindow(WindowAndroid window) {
        this.window = window;
    }

    /** The size the page is drawn at. */
    public void setSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        layoutPage();
    }

    /** Lays the shown page's view out at the page's size, as the engine sizes the view it renders into. */
    public final void layoutPage() {
        org.chromium.ui.base.ViewAndroidDelegate delegate = webContents != null ? webContents.H2() : null;
        android.view.View page = delegate != null ? delegate.getContainerView() : null;
        if (page == null || surfaceWidth <= 0 || surfaceHeight <= 0) {
            return;
        }
        page.measure(MeasureSpec.makeMeasureSpec(surfaceWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(surfaceHeight, MeasureSpec.EXACTLY));
        page.layout(0, 0, surfaceWidth, surfaceHeight);
    }

    /** The size to give the page once contents are shown. */
    public void setPendingSize(int width, int height) {
        pendingSurfaceWidth = width;
        pendingSurfaceHeight = height;
        if (webContents != null) {
            setSize(width, height);
        }
    }

    /** Gives the page the view's size less the controls' height. */
    public void updateSize() {
        setSize(getWidth(), getHeight() - controlsHeight);
    }

    public void setContents(WebContents contents) {
        // The shown page's view is this view's child, as the engine keeps the view it renders into.
        removeAllViews();
        webContents = contents;
        org.chromium.ui.base.ViewAndroidDelegate delegate = contents != null ? contents.H2() : null;
        if (delegate != null && delegate.getContainerView() != null) addView(delegate.getContainerView());
        if (contents != null && pendingSurfaceWidth > 0) {
            setSize(pendingSurfaceWidth, pendingSurfaceHeight);
        } else {
            layoutPage();
        }
    }

    /** A frame was drawn: from now on the page covers the placeholder background. */
    public void didSwapFrame() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    /** The engine swapped the page's buffers. */
    public abstract void didSwapBuffers();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateSize();
    }

    public void destroy() {
        webContents = null;
        window = null;
        nativePtr = 0;
    }
}

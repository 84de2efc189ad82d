package unnamed;

import com.opera.android.browser.WebContentsWrapper;

import org.chromium.content_public.browser.WebContentsObserver;

/**
 * An observer of one tab's web contents: it registers with the contents when made and leaves
 * them once destroyed. Subclasses override the events they follow.
 */
public abstract class WebContentsObserverBase implements WebContentsObserver {
    public WebContentsWrapper contents;

    public WebContentsObserverBase(WebContentsWrapper contents) {
        this.contents = contents;
        contents.getWebContents().w0(this);
    }

    public void destroy() {
        if (contents != null) {
            contents.getWebContents().removeObserver(this);
        }
        this.contents = null;
    }

    public void didChangeThemeColor() {
    }

    public void hasEffectivelyFullscreenVideoChange(boolean isFullscreen) {
    }

    public void renderProcessGone() {
    }

    public void wasHidden() {
    }
}

package unnamed;

import com.opera.android.browser.WebContentsWrapper;

import org.chromium.url.GURL;

/** What the engine asks the app about a wrapped web contents, set on the wrapper's native side. */
public abstract class WrapperDelegate {
    public final WebContentsWrapper wrapper;

    public WrapperDelegate(WebContentsWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /** Whether a new web contents may be made for a window the page opens at url. */
    public boolean shouldCreateWebContents(GURL url) {
        return true;
    }
}

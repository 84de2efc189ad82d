package unnamed;

import com.opera.android.browser.WebContentsWrapper;

import org.chromium.content_public.browser.LoadCommittedDetails;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.url.GURL;

/**
 * Hears the loads and navigations of a wrapped web contents until destroyed; subclasses override
 * the events they need. It can also join the wrapper's observers of certificate error pages.
 */
public abstract class WrapperObserver implements CertificateErrorObserver {
    public final WebContentsWrapper wrapper;
    private boolean destroyed;

    public WrapperObserver(WebContentsWrapper wrapper) {
        this.wrapper = wrapper;
        wrapper.getWebContents().w0(new Forwarder());
    }

    /** Stops hearing events, here and among the wrapper's observers. */
    public void destroy() {
        this.destroyed = true;
        this.wrapper.observers.removeObserver(this);
    }

    public void navigationEntryCommitted(LoadCommittedDetails details) {
    }

    public void didFirstVisuallyNonEmptyPaint() {
    }

    public void loadProgressChanged(float progress) {
    }

    public void didStartLoading(GURL url) {
    }

    public void didStopLoading(GURL url, boolean isKnownValidFinish) {
    }

    /** The renderer of the contents went away. */
    public void renderProcessGone() {
    }

    @Override
    public void onCertificateErrorPageBackPressed() {
    }

    /** Passes the engine's events on while the observer is not destroyed. */
    private final class Forwarder implements WebContentsObserver {
        @Override
        public void navigationEntryCommitted(LoadCommittedDetails details) {
            if (!destroyed) WrapperObserver.this.navigationEntryCommitted(details);
        }

        @Override
        public void didFirstVisuallyNonEmptyPaint() {
            if (!destroyed) WrapperObserver.this.didFirstVisuallyNonEmptyPaint();
        }

        @Override
        public void loadProgressChanged(float progress) {
            if (!destroyed) WrapperObserver.this.loadProgressChanged(progress);
        }

        @Override
        public void didStartLoading(GURL url) {
            if (!destroyed) WrapperObserver.this.didStartLoading(url);
        }

        @Override
        public void didStopLoading(GURL url, boolean isKnownValid) {
            if (!destroyed) WrapperObserver.this.didStopLoading(url, isKnownValid);
        }
    }
}

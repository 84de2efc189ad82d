package org.chromium.content_public.browser;

import org.chromium.url.GURL;
import org.chromium.url.Origin;

/**
 * Stands in for the browser engine's record of one navigation: where it goes, how it started and,
 * once finished, whether it committed and with what status.
 */
public class NavigationHandle {
    /** Whether it is in the primary main frame. */
    public boolean a;
    /** Whether the renderer started it. */
    public boolean b;
    /** Whether it stays in the same document. */
    public boolean c;
    /** The page transition. */
    public Integer d;
    /** The URL. */
    public GURL e;
    /** Whether it commits: known from its start for a navigation the engine commits, kept as it finished. */
    public boolean g;
    /** Whether it became a download. */
    public boolean h;
    /** Whether it ended on an error page. */
    public boolean i;
    /** The network error code, 0 for none. */
    public int j;
    /** The HTTP status code. */
    public int k;
    /** Whether it has a user gesture. */
    public boolean m;
    /** Whether it was redirected. */
    public boolean n;
    /** Whether it goes to an external protocol. */
    public boolean o;

    public void initialize(long nativeNavigationHandleProxy, GURL url, GURL referrerUrl, GURL baseUrlForDataUrl,
            boolean isInPrimaryMainFrame, boolean isSameDocument, boolean isRendererInitiated, Origin initiatorOrigin,
            int transition, boolean isPost, boolean hasUserGesture, boolean isRedirect, boolean isExternalProtocol,
            long navigationId, boolean isPageActivation, boolean isReload) {
        this.e = url;
        this.a = isInPrimaryMainFrame;
        this.c = isSameDocument;
        this.b = isRendererInitiated;
        this.d = transition;
        this.m = hasUserGesture;
        this.n = isRedirect;
        this.o = isExternalProtocol;
    }

    /** Records how the navigation finished. */
    public void didFinish(GURL url, boolean isErrorPage, boolean hasCommitted, boolean isDownload, int errorCode, int httpStatusCode) {
        this.e = url;
        this.i = isErrorPage;
        this.g = hasCommitted;
        this.h = isDownload;
        this.j = errorCode;
        this.k = httpStatusCode;
    }

    public boolean hasCommitted() {
        return g;
    }

    public boolean isSameDocument() {
        return c;
    }
}

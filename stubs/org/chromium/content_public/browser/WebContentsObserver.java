package org.chromium.content_public.browser;

import org.chromium.url.GURL;

/** Stands in for the browser engine's observer of a web contents' navigations and loads. */
public interface WebContentsObserver {
    default void didStartLoading(GURL url) {
    }

    default void didStartNavigationInPrimaryMainFrame(NavigationHandle navigation) {
    }

    /** A navigation was redirected (the stand-in engine follows no redirects, so it never calls this). */
    default void didRedirectNavigation(NavigationHandle navigation) {
    }

    default void navigationEntryCommitted(LoadCommittedDetails details) {
    }

    default void didFinishNavigationInPrimaryMainFrame(NavigationHandle navigation) {
    }

    default void didFirstVisuallyNonEmptyPaint() {
    }

    /** The page's security state may have changed (the stand-in engine tells it after each commit). */
    default void didChangeVisibleSecurityState() {
    }

    default void loadProgressChanged(float progress) {
    }

    default void didStopLoading(GURL url, boolean isKnownValid) {
    }

    /** Not a load's finish (ChromiumContent goes back on it at the first history entry): the stand-in engine never calls this. */
    default void onLoadFinished() {
    }
}

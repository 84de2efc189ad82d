package org.chromium.components.navigation_interception;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.url.GURL;

/** Stands in for the browser engine's delegate that is asked, before a navigation goes ahead, whether to ignore it. */
public abstract class InterceptNavigationDelegate {
    /** Whether to ignore the navigation; by default none is ignored. */
    public boolean shouldIgnoreNavigation(NavigationHandle navigation, GURL url) {
        return false;
    }
}

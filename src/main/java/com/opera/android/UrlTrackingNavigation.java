/*
 * Watches a tab once: the first finished navigation records its URL, and a later started
 * navigation is compared with it, reporting a different target to the listener before the observer
 * removes itself.
 */
package com.opera.android;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;

import java.net.HttpURLConnection;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.url.GURL;

public final class UrlTrackingNavigation extends EmptyTabObserver {
    public final UrlChangeListener listener;
    public GURL lastUrl;

    @Override
    public final void onNavigationStarted(BrowserTab tab, NavigationHandle navigation) {
        // Starts seen before any navigation has finished are ignored.
        if (lastUrl == null) return;

        if (navigation.i) {
            tab.removeObserver(this); // unregister
            return;
        }

        int code = navigation.k;
        // A code from 300 to 399, e.g. 302, returns while still registered, so the next start is
        // checked; 200 or 404 carries on.
        if ((code >= HttpURLConnection.HTTP_MULT_CHOICE // redirects
                && code < HttpURLConnection.HTTP_BAD_REQUEST))
            return;

        GURL target = navigation.e;
        if (!target.equals(lastUrl)) {
            listener.onUrlChanged(lastUrl.f(), target.f());
        }

        tab.removeObserver(this);
    }

    @Override
    public final void onNavigationFinished(BrowserTab tab, NavigationHandle navigation) {
        // Only the first finished navigation is kept; later ones never overwrite it.
        if (lastUrl != null) return;
        lastUrl = navigation.e;
    }

    public interface UrlChangeListener {
        void onUrlChanged(String fromUrl, String toUrl);
    }

    public UrlTrackingNavigation(UrlChangeListener listener) {
        this.listener = listener;
    }
}

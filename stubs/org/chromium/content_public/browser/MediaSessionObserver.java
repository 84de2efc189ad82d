// Stand-in for the browser engine's media session observer: it watches one session, in whose observer list it stands.
package org.chromium.content_public.browser;

import org.chromium.content.browser.MediaSessionImpl;

public abstract class MediaSessionObserver {
    /** The session watched; null once the observer has left it. */
    public MediaSessionImpl mediaSession;

    public MediaSessionObserver(MediaSessionImpl session) {
        mediaSession = session;
        if (session != null) {
            session.mObservers.addObserver(this);
        }
    }
}

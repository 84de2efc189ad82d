package unnamed;

import org.chromium.content.browser.MediaSessionImpl;
import org.chromium.content_public.browser.MediaSessionObserver;

/**
 * The observer a tab's MediaSessionController keeps on the page's media session (its `session`):
 * it stands in the session's observer list from the start, and the controller reads the session
 * through it and takes it out again (releaseSession).
 */
public final class ControllerSessionObserver extends MediaSessionObserver {
    public final MediaSessionController controller;

    public ControllerSessionObserver(MediaSessionController controller, MediaSessionImpl session, MediaSessionImpl observed) {
        super(observed);
        this.controller = controller;
    }
}

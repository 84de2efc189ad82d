package unnamed;

import android.support.v4.media.session.MediaControllerCompat;

/**
 * The media session a queue serves: its controller is what the queue's navigator keeps in step
 * with the player (MediaPlayerQueue.createMediaSource).
 */
public final class SessionQueueHost {
    public final Session session;

    public SessionQueueHost(Session session) {
        this.session = session;
    }

    /** The session, by its controller. */
    public static final class Session {
        public final MediaControllerCompat controller;

        public Session(MediaControllerCompat controller) {
            this.controller = controller;
        }
    }

    /** Moves through the session's queue and edits it on the session's commands. */
    public interface Navigator {
    }
}

package unnamed;

import com.opera.android.media.MediaSessionManager;

/**
 * Posted to the main thread once a cast session's entry was dropped from the manager (ResultHandler
 * kind 5 makes kind 8). What kind 8 does there is not told (RULE 0): it runs nothing.
 */
public final class RemoveSessionTask implements Runnable {
    public final MediaSessionManager manager;
    public final int kind;
    public final CastSession session;

    public RemoveSessionTask(MediaSessionManager manager, int kind, CastSession session) {
        this.manager = manager;
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final void run() {
    }
}

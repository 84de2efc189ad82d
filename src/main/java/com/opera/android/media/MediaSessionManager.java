package com.opera.android.media;

import java.util.HashMap;

import unnamed.CastSession;
import unnamed.CastSessionInfo;

/**
 * The cast sessions followed for media playback, each with the latest info read for it
 * (ResultHandler kind 5 stores a session's new info, or drops the session when none came).
 */
public final class MediaSessionManager {
    public final HashMap<CastSession, SessionEntry> sessions = new HashMap<>();

    /** A followed session's latest info (null until the first read). */
    public static final class SessionEntry {
        public CastSessionInfo session;
    }

    /** Records the entry as the session's current one. */
    public final void updateSession(CastSession castSession, SessionEntry entry) {
        this.sessions.put(castSession, entry);
    }
}

package com.opera.android.media;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.util.HashMap;

import unnamed.Cancellable;

/**
 * Follows the cast sessions of a SessionManager. A started or resumed session is recorded in
 * routes and handed to onSessionStarted; a session that ended goes to onSessionEnded, one that
 * failed to start or resume to removeSession, a suspended one to onSessionSuspended.
 */
public abstract class MediaRouteCallback implements SessionManagerListener<CastSession> {
    /** A recorded session, with the work started for it that must stop when it goes (or null). */
    public static final class Entry {
        public final CastSession session;
        public Cancellable cancelable;

        public Entry(CastSession session) {
            this.session = session;
        }
    }

    public final HashMap<CastSession, Entry> routes = new HashMap<>();

    public final void addSession(CastSession session) {
        if (!routes.containsKey(session)) {
            routes.put(session, new Entry(session));
        }
    }

    public abstract void onSessionStarted(CastSession session);

    public abstract void onSessionEnded(CastSession session);

    public abstract void removeSession(CastSession session);

    public abstract void onSessionSuspended(CastSession session);

    @Override
    public final void onSessionStarted(CastSession session, String sessionId) {
        onSessionStarted(session);
    }

    @Override
    public final void onSessionResumed(CastSession session, boolean wasSuspended) {
        onSessionStarted(session);
    }

    @Override
    public final void onSessionEnded(CastSession session, int error) {
        onSessionEnded(session);
    }

    @Override
    public final void onSessionStartFailed(CastSession session, int error) {
        removeSession(session);
    }

    @Override
    public final void onSessionResumeFailed(CastSession session, int error) {
        removeSession(session);
    }

    @Override
    public final void onSessionSuspended(CastSession session, int reason) {
        onSessionSuspended(session);
    }

    /** A session on its way up or down is not usable yet, nor any longer: nothing to follow. */
    @Override
    public final void onSessionStarting(CastSession session) {
    }

    @Override
    public final void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public final void onSessionEnding(CastSession session) {
    }
}

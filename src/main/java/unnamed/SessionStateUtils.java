package unnamed;

import com.opera.android.SessionController;

/** Reads a browsing session's state. */
public final class SessionStateUtils {
    private SessionStateUtils() {
    }

    /** The session's state; 0 (the start page) when there is no session. */
    public static int getSessionState(SessionController session) {
        return session != null ? session.state : 0;
    }
}

package unnamed;

import android.os.Bundle;

/**
 * A cast framework session as the framework's service drives it through its session proxy
 * (SessionProxyStub codes 2-5, 7, 8): started, resumed, made active or not, ending, suspended,
 * and asked how long it has run.
 */
public abstract class CastFrameworkSession {
    /** The binder the framework's service calls this session through. */
    public final Proxy proxy = new Proxy(this);

    public abstract void onSessionStarted(Bundle routeInfo);

    public abstract void onSessionResumed(Bundle routeInfo);

    public abstract void setActive(boolean active);

    /** How long the session has run, in milliseconds. */
    public abstract long getElapsed();

    public abstract void onSessionEnding(Bundle routeInfo);

    public abstract void onSessionSuspended(Bundle routeInfo);

    /** The session proxy binder of one session (this$0 is the session, as SessionProxyStub reads it). */
    public static final class Proxy extends SessionProxyStub {
        public final CastFrameworkSession this$0;

        public Proxy(CastFrameworkSession session) {
            this.this$0 = session;
        }
    }
}

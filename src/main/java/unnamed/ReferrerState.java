package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The install referrer as last reported by its source (current, read under lock) and the
 * listeners waiting for it to arrive (DeferredTaskRunner kind 24 adds a ReferrerListener).
 */
public final class ReferrerState {
    public final Object lock = new Object();
    public final CopyOnWriteArrayList<ReferrerListener> listeners = new CopyOnWriteArrayList<>();
    /** The latest value, or null while none arrived. */
    public Value current;

    /** One reported referrer string. */
    public static final class Value {
        public final String referrer;

        public Value(String referrer) {
            this.referrer = referrer;
        }
    }
}

package unnamed;

import java.util.HashMap;

/**
 * A request the browser engine holds by id (CallbackAdapter5 kind 0): any engine event cancels it
 * through the engine's request list. Not the cast command PendingRequest (that one has no engine).
 */
public final class PendingRequest2 {
    public final Engine engine;
    public final int requestId;

    public PendingRequest2(Engine engine, int requestId) {
        this.engine = engine;
        this.requestId = requestId;
    }

    /** The engine side: its outstanding requests. */
    public static final class Engine {
        private final Requests requests = new Requests();

        public final Requests getRequests() {
            return requests;
        }
    }

    /** The engine's outstanding requests by id; cancelling one runs its cancel action and drops it. */
    public static final class Requests {
        private final HashMap<Integer, Runnable> pending = new HashMap<>();

        public final void add(int requestId, Runnable onCancel) {
            pending.put(requestId, onCancel);
        }

        public final void cancel(int requestId) {
            Runnable onCancel = pending.remove(requestId);
            if (onCancel != null) {
                onCancel.run();
            }
        }
    }
}

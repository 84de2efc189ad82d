package unnamed;

import java.util.ArrayList;

/**
 * The swipe gestures the user has not tried yet, in order, and the listeners registered for
 * changes to them (the swipe gesture settings model).
 */
public final class GestureSource {
    public final Registry registry = new Registry();
    public final ArrayList<Object> pendingGestures = new ArrayList<>();

    public final Iterable<Object> getPendingGestures() {
        return this.pendingGestures;
    }

    /** The registered change listeners. */
    public static final class Registry {
        public final ArrayList<GestureChangeListener> listeners = new ArrayList<>();

        public final void register(GestureChangeListener listener) {
            this.listeners.add(listener);
        }

        public final void unregister(GestureChangeListener listener) {
            this.listeners.remove(listener);
        }
    }
}

package unnamed;

/**
 * The state of a paid service: pending, failed, unavailable or ready. A visitor handles each
 * state in its own method.
 */
public final class ServiceState {
    private ServiceState() {
    }

    public interface Visitor {
        void onPending(Pending event);

        void onFailed(Failed event);

        void onUnavailable(Unavailable event);

        void onReady(Ready event);
    }

    public abstract static class Value {
        /** Calls the visitor's method for this state. */
        public abstract void accept(Visitor visitor);
    }

    /** The service is still being reached. */
    public static final class Pending extends Value {
        @Override
        public void accept(Visitor visitor) {
            visitor.onPending(this);
        }
    }

    /** Reaching the service failed. */
    public static final class Failed extends Value {
        @Override
        public void accept(Visitor visitor) {
            visitor.onFailed(this);
        }
    }

    /** The service is not offered here. */
    public static final class Unavailable extends Value {
        @Override
        public void accept(Visitor visitor) {
            visitor.onUnavailable(this);
        }
    }

    /** The service is active. */
    public static final class Ready extends Value {
        @Override
        public void accept(Visitor visitor) {
            visitor.onReady(this);
        }
    }

    /** Hands each observed state to a visitor. */
    public static final class Observer implements androidx.lifecycle.Observer<Value> {
        public final Visitor visitor;

        public Observer(Visitor visitor) {
            this.visitor = visitor;
        }

        @Override
        public void onChanged(Value value) {
            if (value != null) {
                value.accept(visitor);
            }
        }
    }
}

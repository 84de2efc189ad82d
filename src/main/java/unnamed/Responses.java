package unnamed;

/**
 * A response delivered as a tagged event (DispatchCallback9 kind 7): tag SUCCESS carries a
 * Success, FAILURE a Failure; a listener that has finished drops later events.
 */
public final class Responses {
    private Responses() {
    }

    public enum Kind {
        SUCCESS,
        FAILURE
    }

    /** One event: which kind, and the Success or Failure of that kind. */
    public static final class Event {
        public final Kind tag;
        public final Object value;

        public Event(Kind tag, Object value) {
            this.tag = tag;
            this.value = value;
        }
    }

    public static final class Success<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Failure {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}

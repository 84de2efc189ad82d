package unnamed;

import java.io.Serializable;

/**
 * The outcome of a call that may fail: the value itself, or a Failure holding what was thrown.
 * An Outcome object boxes such a result.
 */
public final class Outcome<T> implements Serializable {

    /** A failed outcome: what was thrown. */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Failure && exception.equals(((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }

    /** How a loaded outcome ended. */
    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    /** A successful outcome's value. */
    public static final class Success<V> {
        public final V value;

        public Success(V value) {
            this.value = value;
        }
    }

    /** An outcome with its status: for SUCCESS the payload is a Success. */
    public static final class Holder {
        public final Status status;
        public final Object payload;

        public Holder(Status status, Object payload) {
            this.status = status;
            this.payload = payload;
        }
    }

    /** The value or a Failure. */
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    /** What result (a value or a Failure) failed with, or null when it is a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    public boolean isFailure() {
        return value instanceof Failure;
    }
}

package unnamed;

import java.util.List;

/** The outcome of a request: its value, or the errors that stopped it. */
public abstract class RequestResult<T> {

    public static final class Success<T> extends RequestResult<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Failure<T> extends RequestResult<T> {
        public final List<?> errors;

        public Failure(List<?> errors) {
            this.errors = errors;
        }
    }
}

package unnamed;

/**
 * The result of a load: a {@link Success} or a {@link Failure}. An {@link Outcome} pairs the
 * result with its {@link Status} (ordinal 0 success, 1 failure), as listeners switch on it.
 */
public abstract class LoadResult {

    public enum Status {
        SUCCESS,
        FAILURE
    }

    /** A load that delivered its value. */
    public static final class Success extends LoadResult {
        public final Object value;

        public Success(Object value) {
            this.value = value;
        }
    }

    /** A load that failed, with its cause when known. */
    public static final class Failure extends LoadResult {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }

    /** A result (first) with its status (second). */
    public static final class Outcome {
        public final LoadResult first;
        public final Status second;

        public Outcome(LoadResult first, Status second) {
            this.first = first;
            this.second = second;
        }

        public static Outcome success(Object value) {
            return new Outcome(new Success(value), Status.SUCCESS);
        }

        public static Outcome failure(Throwable error) {
            return new Outcome(new Failure(error), Status.FAILURE);
        }
    }
}

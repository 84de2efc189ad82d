package unnamed;

/**
 * The outcome of an operation, as DispatchCallback8 kind 12 reads it: a Result holds its kind
 * (ordinal 0 success, 1 failure) and the Success or Failure value that goes to the
 * OperationObserver.Listener.
 */
public final class OperationResult {

    public enum Kind {
        SUCCESS,
        FAILURE
    }

    public static final class Result {
        public Kind kind;
        public Object value;
    }

    public static final class Success {
    }

    public static final class Failure {
    }
}

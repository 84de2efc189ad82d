package unnamed;

/**
 * The outcome of looking up a message template's argument: the text found, or why none was.
 */
public final class ArgumentLookup {
    private ArgumentLookup() {
    }

    /** Which outcome a result holds: ordinal 0 success, 1 error. */
    public enum ResultKind {
        SUCCESS,
        ERROR
    }

    public static final class SuccessResult {
        public final String text;

        public SuccessResult(String text) {
            this.text = text;
        }
    }

    public static final class ErrorResult {
        public final String message;

        public ErrorResult(String message) {
            this.message = message;
        }
    }

    /** An outcome: its kind, and the SuccessResult or ErrorResult. */
    public static final class Result {
        public final ResultKind kind;
        public final Object value;

        public Result(SuccessResult success) {
            this.kind = ResultKind.SUCCESS;
            this.value = success;
        }

        public Result(ErrorResult error) {
            this.kind = ResultKind.ERROR;
            this.value = error;
        }
    }

    /** Takes each kind of outcome. */
    public interface Handler {
        void handleArgumentLookupResult(SuccessResult result);

        void handleArgumentLookupResult(ErrorResult result);
    }
}

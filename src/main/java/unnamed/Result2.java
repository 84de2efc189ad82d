/*
 * A success or failure outcome with an optional error cause; SUCCESS is one shared success
 * instance.
 */
package unnamed;

public class Result2 {
    public static final Result2 SUCCESS = new Result2(true, null, null);
    public final boolean success;
    public final Throwable error;

    /**
     * The message is accepted but not stored; only success and error are kept.
     */
    public Result2(boolean success, String message, Exception error) {
        this.success = success;
        this.error = error;
    }

    public static Result2 failure(String message) {
        // A failure without a cause, so error is null.
        return new Result2(false, message, null);
    }

    public static Result2 failureWithCause(String message, Exception error) {
        return new Result2(false, message, error);
    }

    public void reset() {
    }
}

package unnamed;

/** Checks of values operators get from user code. */
public final class NullChecks {

    private NullChecks() {
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

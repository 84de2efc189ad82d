package unnamed;

/** Checks of required state: a missing value is a programming error, thrown as IllegalStateException. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws when the value is not set (null); returns it otherwise. */
    public static <T> T checkValue(T value) {
        if (value == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return value;
    }
}

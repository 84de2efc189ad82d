package unnamed;

/** Argument checks. */
public final class EntryChecks {
    /** value, or a NullPointerException naming it when it is null. */
    public static <T> T checkNotNull(String name, T value) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
        return value;
    }
}

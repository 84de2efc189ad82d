package unnamed;

/** Builds exception messages from their parts without the compiler's string concatenation. */
public final class Messages {

    private Messages() {
    }

    /** The parts one after another (values in their string form); capacity sizes the builder. */
    public static String join(int capacity, Object... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

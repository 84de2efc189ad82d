package unnamed;

/**
 * Builds strings from parts.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** The parts joined, in a builder of the given starting capacity. */
    public static String join(int capacity, Object... parts) {
        return appendParts(new StringBuilder(capacity), parts);
    }

    public static String appendParts(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

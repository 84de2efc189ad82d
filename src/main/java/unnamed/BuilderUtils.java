package unnamed;

/** String building helpers. */
public final class BuilderUtils {
    /** builder followed by value and suffix, as a string. */
    public static String finish(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}

package unnamed;

/** Small helpers of the immutable collections (SingletonImmutableSet.toString). */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** The capacity a builder needs for the text and the given number of extra chars. */
    public static int sizeHint(String text, int extra) {
        return text.length() + extra;
    }
}

package unnamed;

/**
 * The image editor's checks of its own state: a failed check stops the editor with an
 * IllegalStateException. The one instance is known under each of its names.
 */
public final class ImageMemory {
    public static final ImageMemory INSTANCE = new ImageMemory();
    public static final ImageMemory DEFAULT = INSTANCE;
    public static final ImageMemory lock = INSTANCE;

    private ImageMemory() {
    }

    /** Fails unless condition holds; message (when given) describes the failure. */
    public static void check(ImageMemory self, boolean condition, Object message, int defaults) {
        if (!condition) {
            throw new IllegalStateException(message != null ? String.valueOf(message) : "Check failed.");
        }
    }

    public static void check$default(ImageMemory self, boolean condition, Object message, int defaults) {
        check(self, condition, message, defaults);
    }
}

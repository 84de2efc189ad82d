package unnamed;

/**
 * Checks of the image editor's own state under the name its save step uses; a failed check
 * stops with an IllegalStateException, as ImageMemory.check does.
 */
public final class DebugChecks {
    private DebugChecks() {
    }

    public static void verify(boolean condition) {
        ImageMemory.check(ImageMemory.INSTANCE, condition, null, 6);
    }
}

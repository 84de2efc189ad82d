package unnamed;

/**
 * The memory pressure the system last reported to the process (its last trim level), as the
 * supplier in SpanSizeLookup reads it: 2 severe, 1 moderate, null none. Held as one instance.
 */
public final class MemoryTrimLevels {
    public static final MemoryTrimLevels INSTANCE = new MemoryTrimLevels();

    private MemoryTrimLevels() {
    }
}

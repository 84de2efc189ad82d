package unnamed;

/**
 * Struct headers shared by encoded messages.
 */
public final class StructLayouts {
    /**
     * The header of an encoded map: a 24-byte struct, version 0, holding the pointers to its key
     * array and its value array.
     */
    public static final IntPair3 MAP_HEADER = new IntPair3(24, 0);

    private StructLayouts() {
    }
}

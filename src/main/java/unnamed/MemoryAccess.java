/*
 * Exposes the libcore.io.Memory class object through getMemoryClass; the static initializer sets
 * both int constants to zero.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryAccess {

    public static final int INIT_FLAG;
    public static final int SIZE_CONSTANT;

    static {
        INIT_FLAG = 0;
        SIZE_CONSTANT = 0;
        // Resolves libcore.io.Memory when this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class getMemoryClass() {
        return Memory.class;
    }
}

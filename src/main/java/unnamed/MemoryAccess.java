package unnamed;

import libcore.io.Memory;

/**
 * Gives callers the libcore Memory class object.
 */
public final class MemoryAccess {

    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class getMemoryClass() {
        return Memory.class;
    }
}

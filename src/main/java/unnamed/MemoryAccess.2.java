package unnamed;

import libcore.io.Memory;

public final class MemoryAccess {
    public static final int SIZE_CONSTANT;

    static {
        SIZE_CONSTANT = 0;
        // Resolves libcore.io.Memory when this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }

    /**
     * Referencing Memory throws NoClassDefFoundError where libcore.io.Memory is absent.
     */
    public static Class getMemoryClass() {
        Class memoryClass = Memory.class;
        return memoryClass;
    }
}

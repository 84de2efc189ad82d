package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes object fields by their offset (as the protobuf runtime copy's schemas keep them). */
public final class MemoryUtil {
    private static final Unsafe UNSAFE = loadUnsafe();

    private MemoryUtil() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    /** The object field at offset in target. */
    public static Object readObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    public static void writeObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}

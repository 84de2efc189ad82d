package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * The process's sun.misc.Unsafe access: the accessor (null when Unsafe is not available), the
 * native byte order, and single-byte writes done as a read-modify-write of the aligned int word
 * that holds the byte.
 */
public final class UnsafeSupport {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final UnsafeAccessorBase accessor = UNSAFE == null ? null : new UnsafeMemoryAccessor(UNSAFE);
    public static final boolean bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    /** Whether array memory may be read and written through the accessor. */
    public static final boolean ARRAY_OPERATIONS = accessor != null;
    /** Whether buffer memory may be read and written through the accessor. */
    public static final boolean BUFFER_OPERATIONS = accessor != null;

    private UnsafeSupport() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Writes value at offset; on a big-endian machine byte 0 of a word is its highest. */
    public static void putByteBigEndian(Object target, long offset, byte value) {
        long wordOffset = offset & ~3L;
        int word = accessor.getInt(wordOffset, target);
        int shift = (int) ((~offset & 3L) << 3);
        accessor.putInt(wordOffset, target, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    /** Writes value at offset; on a little-endian machine byte 0 of a word is its lowest. */
    public static void putByteLittleEndian(Object target, long offset, byte value) {
        long wordOffset = offset & ~3L;
        int word = accessor.getInt(wordOffset, target);
        int shift = (int) ((offset & 3L) << 3);
        accessor.putInt(wordOffset, target, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }
}

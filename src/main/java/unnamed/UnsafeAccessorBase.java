package unnamed;

import sun.misc.Unsafe;

/**
 * Reads and writes memory at an offset in an object through sun.misc.Unsafe. The typed calls a
 * subclass supplies (UnsafeMemoryAccessor); int access is plain.
 */
public abstract class UnsafeAccessorBase {
    public final Unsafe unsafe;
    /** The kind the subclass passes (UnsafeMemoryAccessor passes 1). */
    public final int kind;

    public UnsafeAccessorBase(Unsafe unsafe, int kind) {
        this.unsafe = unsafe;
        this.kind = kind;
    }

    public final int getInt(long offset, Object target) {
        return unsafe.getInt(target, offset);
    }

    public final void putInt(long offset, Object target, int value) {
        unsafe.putInt(target, offset, value);
    }

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(long offset, Object target, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(long offset, Object target, double value);

    public abstract void putFloat(float value, long offset, Object target);
}

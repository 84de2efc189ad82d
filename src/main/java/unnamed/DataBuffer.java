package unnamed;

import java.util.Arrays;

/**
 * A growable byte buffer: starts with the given capacity and doubles as bytes are appended. The
 * copy constructor gives a buffer with its own copy of the bytes.
 */
public final class DataBuffer {
    public byte[] bytes;
    public int count;

    public DataBuffer(int capacity) {
        this.bytes = new byte[Math.max(0, capacity)];
    }

    public DataBuffer(DataBuffer other) {
        this.bytes = Arrays.copyOf(other.bytes, other.bytes.length);
        this.count = other.count;
    }

    public final void write(int b) {
        ensureCapacity(count + 1);
        bytes[count++] = (byte) b;
    }

    public final void write(byte[] source, int offset, int length) {
        ensureCapacity(count + length);
        System.arraycopy(source, offset, bytes, count, length);
        count += length;
    }

    private void ensureCapacity(int needed) {
        if (needed > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(needed, bytes.length * 2));
        }
    }

    public final int size() {
        return count;
    }

    public final void reset() {
        count = 0;
    }

    public final byte[] toByteArray() {
        return Arrays.copyOf(bytes, count);
    }
}

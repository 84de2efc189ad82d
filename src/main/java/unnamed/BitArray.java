package unnamed;

/** A row of bits, as a scanned barcode line is read: bit i is set for a dark module. */
public final class BitArray {
    public int[] bits;
    public int size;

    public BitArray(int size) {
        this.size = size;
        this.bits = new int[(size + 31) / 32];
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public void set(int i) {
        bits[i / 32] |= 1 << (i & 31);
    }

    /** The first set bit at from or after it, or size when there is none. */
    public int getNextSet(int from) {
        for (int i = from; i < size; i++) {
            if (get(i)) {
                return i;
            }
        }
        return size;
    }

    /** The first unset bit at from or after it, or size when there is none. */
    public int getNextUnset(int from) {
        for (int i = from; i < size; i++) {
            if (!get(i)) {
                return i;
            }
        }
        return size;
    }
}

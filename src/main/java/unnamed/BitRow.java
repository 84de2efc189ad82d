package unnamed;

/**
 * One row of a barcode image as bits: bit i is set when pixel i is dark. Bits are packed 32 to an
 * int, lowest bit first.
 */
public final class BitRow {
    public final int[] bits;
    public final int size;

    public BitRow(int size) {
        this.size = size;
        this.bits = new int[(size + 31) / 32];
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    /** The index of the first set bit at or after from; size when there is none. */
    public int nextSetBit(int from) {
        if (from >= size) {
            return size;
        }
        int bitsOffset = from / 32;
        int currentBits = bits[bitsOffset] & -(1 << (from & 0x1F));
        while (currentBits == 0) {
            if (++bitsOffset == bits.length) {
                return size;
            }
            currentBits = bits[bitsOffset];
        }
        int result = bitsOffset * 32 + Integer.numberOfTrailingZeros(currentBits);
        return Math.min(result, size);
    }

    /** nextSetBit under the name Code93Reader uses. */
    public int nextSet(int from) {
        return nextSetBit(from);
    }
}

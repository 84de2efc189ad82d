/*
 * Holds a permutation of 0..n-1 and converts it to and from a compact byte form. The form is a
 * 4-byte count at offset 0, read and written by ConsensusUtils. Each value follows in the fewest
 * bytes that can hold n-1, least significant byte first. The constructor checks the total length
 * and that the values form a permutation; encode writes the same layout back. equals compares
 * contents element by element.
 */
package unnamed;

public final class CompactIntArray
{
    /**
     * Constructed instances hold at least one value: a zero count would need a 4-byte input, which
     * the constructor rejects.
     */
    public final int[] values;
    
    public CompactIntArray(final byte[] array) {
        boolean valid = false;
        if (array.length <= 4) {
            throw new IllegalArgumentException("invalid encoding");
        }
        final int count = ConsensusUtils.readInt(0, array);
        final int maxValue = count - 1;
        final int zeroIndex = BigIntegerConstants.ZERO_INDEX;
        int bytesPerValue;
        // Width per value: one byte when the largest value is 0. Otherwise, count the 8-bit shifts
        // until it reaches zero. For example, count 300 gives max 299, and 299 becomes 1 and then
        // 0, so 2 bytes are used.
        if (maxValue == 0) {
            bytesPerValue = 1;
        }
        else {
            int rest = maxValue;
            if (maxValue < 0) {
                rest = -maxValue;
            }
            int byteCount = 0;
            while (true) {
                bytesPerValue = byteCount;
                if (rest <= 0) {
                    break;
                }
                ++byteCount;
                rest >>>= 8;
            }
        }
        // The input must be exactly the header plus count × width. For count 300 that is 300 × 2 +
        // 4 = 604 bytes.
        if (array.length != count * bytesPerValue + 4) {
            throw new IllegalArgumentException("invalid encoding");
        }
        this.values = new int[count];
        for (int i = 0; i < count; ++i) {
            final int[] values = this.values;
            int value = 0;
            for (int j = bytesPerValue - 1; j >= 0; --j) {
                // Byte j of value i sits at 4 + i × width + j and is shifted left by 8j, so lower
                // bytes come first.
                value |= (array[i * bytesPerValue + 4 + j] & 0xFF) << j * 8;
            }
            values[i] = value;
        }
        // The values must be a permutation of 0..length-1.
        final int length = this.values.length;
        final boolean[] seen = new boolean[length];
        int index = 0;
        while (true) {
            if (index >= length) {
                valid = true;
                break;
            }
            // Every entry must lie in 0..length-1 and appear only once. With n entries this means
            // each index appears exactly once. For example, [2,0,1] passes, while [0,0,1] fails at
            // index 1.
            final int entry = this.values[index];
            if (entry < 0 || entry >= length) {
                break;
            }
            if (seen[entry]) {
                break;
            }
            seen[entry] = true;
            ++index;
        }
        if (!valid) {
            throw new IllegalArgumentException("invalid encoding");
        }
    }
    
    public final byte[] encode() {
        final int[] values = this.values;
        final int length = values.length;
        // Uses the same width rule as the constructor, so encoding a decoded instance gives back
        // the same layout.
        final int maxValue = length - 1;
        final int zeroIndex = BigIntegerConstants.ZERO_INDEX;
        int bytesPerValue;
        if (maxValue == 0) {
            bytesPerValue = 1;
        }
        else {
            int rest = maxValue;
            if (maxValue < 0) {
                rest = -maxValue;
            }
            int byteCount = 0;
            while (true) {
                bytesPerValue = byteCount;
                if (rest <= 0) {
                    break;
                }
                ++byteCount;
                rest >>>= 8;
            }
        }
        final byte[] array = new byte[length * bytesPerValue + 4];
        ConsensusUtils.writeInt(length, 0, array);
        for (int i = 0; i < length; ++i) {
            for (int offset = 4 + i * bytesPerValue, j = bytesPerValue - 1; j >= 0; --j) {
                // The byte cast keeps the low 8 bits of the shifted value, which are the j-th byte
                // of the value.
                array[offset + j] = (byte)(values[i] >>> j * 8);
            }
        }
        return array;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof CompactIntArray)) {
            return false;
        }
        final int[] other = ((CompactIntArray)o).values;
        final int[] values = this.values;
        boolean result = false;
        // Arrays of different length are unequal. Otherwise every index is compared, with no early
        // exit.
        if (values.length == other.length) {
            result = true;
            for (int n = values.length - 1; n >= 0; --n) {
                result &= values[n] == other[n];
            }
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // The hash is derived from the values array through ByteArrayHelper.
        return ByteArrayHelper.hashOf(this.values);
    }
    
    @Override
    public final String toString() {
        final int[] values = this.values;
        // Reads values[0] unguarded, which relies on the at-least-one-value rule kept by the
        // constructor.
        String s = "[" + values[0];
        for (int i = 1; i < values.length; ++i) {
            s = s.concat(", ");
            s += Integer.toString(values[i]);
        }
        return s.concat("]");
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.BitSet;

/** Helpers of the measurement (owner is its MeasurementRuntime). */
public final class MeasurementUtils {
    public final Object owner;

    public MeasurementUtils(Object owner) {
        this.owner = owner;
    }

    /**
     * The bits as 64-bit words, lowest bit first: bit i is bit (i % 64) of word i / 64. As many
     * words as the highest set bit needs; none for an empty set.
     */
    public static ArrayList<Long> bitSetToLongs(BitSet bits) {
        int length = bits.length();
        int words = (length + 63) / 64;
        ArrayList<Long> list = new ArrayList<>(words);
        for (int word = 0; word < words; word++) {
            long value = 0L;
            for (int bit = 0; bit < 64; bit++) {
                int index = word * 64 + bit;
                if (index >= length) {
                    break;
                }
                if (bits.get(index)) {
                    value |= 1L << bit;
                }
            }
            list.add(value);
        }
        return list;
    }
}

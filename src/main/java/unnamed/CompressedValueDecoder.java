package unnamed;

/**
 * Decodes a GS1 DataBar Expanded field that starts with a compressed GTIN (AI 01) followed by a
 * weight or value field: the bits of the symbol's data, read as numbers by reader. A subclass
 * says what the value field stands for (appendValue writes its AI, extractValue its number) and
 * lays out the fields (format).
 */
public abstract class CompressedValueDecoder {
    /** The number of bits of the compressed GTIN: four blocks of 10 bits. */
    public static final int GTIN_SIZE = 40;

    public final BitArray bits;
    public final BitReader reader;

    public CompressedValueDecoder(BitArray bits) {
        this.bits = bits;
        this.reader = new BitReader(bits);
    }

    /** Writes the AI of the value field (from the raw number read). */
    public abstract void appendValue(StringBuilder builder, int value);

    /** The number shown for the value field, from the raw number read. */
    public abstract int extractValue(int value);

    /** The decoded text of the symbol. */
    public abstract String format() throws SilentThrowable;

    /**
     * Writes "(01)" and the 14-digit GTIN: a leading 9, twelve digits from four 10-bit blocks
     * starting at position (three digits each), then the check digit.
     */
    public final void appendCompressedNumber(StringBuilder builder, int position) {
        builder.append("(01)");
        int start = builder.length();
        builder.append('9');
        for (int i = 0; i < 4; i++) {
            int block = reader.readNumber(position + 10 * i, 10);
            if (block / 100 == 0) {
                builder.append('0');
            }
            if (block / 10 == 0) {
                builder.append('0');
            }
            builder.append(block);
        }
        // GS1 check digit over the 13 digits: weights 3 and 1 alternating from the first.
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = builder.charAt(start + i) - '0';
            sum += (i & 1) == 0 ? 3 * digit : digit;
        }
        int check = 10 - (sum % 10);
        builder.append(check == 10 ? 0 : check);
    }

    /** Writes the value field of size bits at position: its AI, then its number as six digits. */
    public final void appendEncodedValue(StringBuilder builder, int position, int size) {
        int raw = reader.readNumber(position, size);
        appendValue(builder, raw);
        int value = extractValue(raw);
        int divisor = 100000;
        for (int i = 0; i < 5; i++) {
            if (value / divisor == 0) {
                builder.append('0');
            }
            divisor /= 10;
        }
        builder.append(value);
    }

    /** Reads numbers out of the data bits, most significant bit first. */
    public static final class BitReader {
        public final BitArray bits;

        public BitReader(BitArray bits) {
            this.bits = bits;
        }

        public int readNumber(int position, int count) {
            int value = 0;
            for (int i = 0; i < count; i++) {
                if (bits.get(position + i)) {
                    value |= 1 << (count - i - 1);
                }
            }
            return value;
        }
    }
}

package unnamed;

/**
 * A GS1 DataBar Expanded field of a compressed GTIN and a 15-bit weight after a 5-bit header (60
 * bits in all); the subclass names the weight's AI.
 */
public abstract class BaseCodeFormatter extends CompressedValueDecoder {
    public static final int HEADER_SIZE = 5;
    public static final int WEIGHT_SIZE = 15;

    public BaseCodeFormatter(BitArray bits) {
        super(bits);
    }

    @Override
    public String format() throws SilentThrowable {
        if (bits.size != HEADER_SIZE + GTIN_SIZE + WEIGHT_SIZE) {
            throw SilentThrowable.INSTANCE;
        }
        StringBuilder builder = new StringBuilder();
        appendCompressedNumber(builder, HEADER_SIZE);
        appendEncodedValue(builder, HEADER_SIZE + GTIN_SIZE, WEIGHT_SIZE);
        return builder.toString();
    }
}

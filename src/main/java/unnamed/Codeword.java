package unnamed;

/**
 * One codeword read from a PDF417 barcode column: its value, the bucket (0, 3 or 6) of its bar
 * pattern, and the barcode row it belongs to (-1 until a row indicator column works it out).
 */
public final class Codeword {
    public static final int ROW_UNKNOWN = -1;

    public final int bucket;
    public final int value;
    public int rowNumber = ROW_UNKNOWN;

    public Codeword(int bucket, int value) {
        this.bucket = bucket;
        this.value = value;
    }
}

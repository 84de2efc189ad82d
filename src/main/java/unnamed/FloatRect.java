/*
 * Rectangle of four floats that reads itself from, and writes itself to, a 24-byte binary struct
 * in which left, top, right and bottom sit at offsets 8, 12, 16 and 20, four bytes each, after the
 * first 8 bytes.
 */
package unnamed;

public final class FloatRect extends ProtoBase {
    public static final IntPair3[] ELEMENTS;
    public static final IntPair3 HEADER;
    public float bottom;
    public float left;
    public float right;
    public float top;

    public FloatRect(int arrayLen) {
        super(24, arrayLen, 1);
    }

    /**
     * A null reader returns null. The depth counter is raised before reading and lowered in
     * finally, so a failed header check or read still restores it.
     */
    public static FloatRect fromReader(ProtoReader protoReader) {
        FloatRect newInstance;
        if (protoReader == null) {
            return null;
        }
        protoReader.increaseStackDepth();
        try {
            // Only the second value of the validated header pair is kept, and it becomes the
            // constructor's arrayLen.
            int arrayLen = protoReader.readAndValidateDataHeader(ELEMENTS).second;
            newInstance = new FloatRect(arrayLen);
            newInstance.left = protoReader.readFloat(8);
            newInstance.top = protoReader.readFloat(12);
            newInstance.right = protoReader.readFloat(16);
            newInstance.bottom = protoReader.readFloat(20);
        } finally {
            protoReader.decreaseStackDepth();
        }
        return newInstance;
    }

    @Override
    public final void write(ProtoWriter protoWriter) {
        // The offsets here must match fromReader's, or a written rectangle would read back with
        // its edges swapped.
        ProtoWriter encoder = protoWriter.getEncoderAtDataOffset(HEADER);
        encoder.encode(this.left, 8);
        encoder.encode(this.top, 12);
        encoder.encode(this.right, 16);
        encoder.encode(this.bottom, 20);
    }

    static {
        // A one-entry table: ELEMENTS is used to validate on read and HEADER, its only entry, to
        // place the data on write.
        IntPair3[] intPairs = {new IntPair3(24, 0)};
        ELEMENTS = intPairs;
        HEADER = intPairs[0];
    }
}

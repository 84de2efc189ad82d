/*
 * Reads and writes a 32-unit struct holding an int mode at offset 8, a byte array at 16 and an int
 * array of codes at 24, with write mirroring parseFrom's offsets.
 */
package unnamed;

public final class MediaEntryTable extends ProtoBase {
    public int[] codes;
    public byte[] payload;
    public int mode;
    public static final IntPair3[] SCHEMAS = {new IntPair3(32, 0)};
    public static final IntPair3 SCHEMA = SCHEMAS[0];

    public MediaEntryTable(int i) {
        super(32, i, 1);
    }

    /** The table a reader points at; another name for parseFrom. */
    public static MediaEntryTable decode(ProtoReader reader) {
        return parseFrom(reader);
    }

    public static MediaEntryTable parseFrom(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.increaseDepth();
        try {
            MediaEntryTable mediaEntryTable = new MediaEntryTable(reader.readHeader(SCHEMAS).second);
            int readMode = reader.readInt(8);
            mediaEntryTable.mode = readMode;
            // The range 0..0 accepts only a mode of 0; any other value throws ParseException2.
            if (!(readMode >= 0 && readMode <= 0)) {
                throw new ParseException2("Invalid enum value.");
            }
            mediaEntryTable.mode = readMode;
            mediaEntryTable.payload = reader.readBytes(16, 0, -1);
            mediaEntryTable.codes = reader.readInts(24, 0);
            // Each code must lie in 0..4; the first one outside aborts the whole parse.
            for (int i2 = 0; i2 < mediaEntryTable.codes.length; i2++) {
                int code = mediaEntryTable.codes[i2];
                if (!(code >= 0 && code <= 4)) {
                    throw new ParseException2("Invalid enum value.");
                }
            }
            return mediaEntryTable;
        } finally {
            // The finally block keeps reader depth balanced even when an enum check throws.
            reader.decreaseDepth();
        }
    }

    @Override
    public final void write(ProtoWriter jy) {
        ProtoWriter schemaWriter = jy.writeHeader(SCHEMA);
        // No range checks run on write, so a bad mode or code shows only when read back.
        schemaWriter.writeInt(mode, 8);
        schemaWriter.writeBytes(16, 0, -1, payload);
        schemaWriter.writeInts(24, 0, codes);
    }
}

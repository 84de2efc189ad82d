/*
 * Struct of two strings, name and value, read by ProtoReader and written by ProtoWriter under a
 * single header. read and write handle the fields in the same order with tags 8 and 16, which
 * keeps the two methods compatible.
 */
package unnamed;

public final class SimpleRecord extends ProtoBase {
    public static final IntPair3[] HEADERS;
    public static final IntPair3 HEADER;
    public String name;
    public String value;

    static {
        IntPair3[] headers = new IntPair3[1];
        headers[0] = new IntPair3(24, 0);
        HEADERS = headers;
        HEADER = headers[0];
    }

    public SimpleRecord(int version) {
        super(24, version, 1);
    }

    public static SimpleRecord read(ProtoReader reader) {
        if(reader == null) {
            // A null reader gives null rather than throwing.
            return null;
        }
        // Depth is raised before reading and lowered in finally, so it stays balanced even when a
        // read throws. In that case the exception propagates and no record is returned.
        reader.increaseDepth();
        SimpleRecord record;
        try {
            // The record's version is the second value of the header that is read and checked
            // against HEADERS.
            record = new SimpleRecord(reader.readHeader(SimpleRecord.HEADERS).second);
            record.name = reader.readString(8, false);
            record.value = reader.readString(16, false);
        }
        finally {
            reader.decreaseDepth();
        }

        return record;
    }

    @Override
    public final void write(ProtoWriter writer) {
        // Both fields go into the writer returned by beginStruct, not the outer writer.
        ProtoWriter structWriter = writer.beginStruct(SimpleRecord.HEADER);
        structWriter.writeString(this.name, 8, false);
        structWriter.writeString(this.value, 16, false);
    }
}

/*
 * Reads and writes a 16-unit struct holding one long timestamp at offset 8.
 */
package unnamed;

public final class TimestampTable extends ProtoBase {
    public long timestamp;
    public static final IntPair3[] SCHEMAS = {new IntPair3(16, 0)};
    public static final IntPair3 SCHEMA = SCHEMAS[0];

    public TimestampTable(int i) {
        super(16, i, 1);
    }

    public static TimestampTable parseFrom(ProtoReader reader) {
        TimestampTable timestampTable;
        if (reader == null) {
            return null;
        }
        // Depth is raised before reading and lowered in finally, so a failed read leaves it
        // balanced.
        reader.increaseDepth();
        try {
            timestampTable = new TimestampTable(reader.readHeader(SCHEMAS).second);
            timestampTable.timestamp = reader.readLong(8);
        } finally {
            reader.decreaseDepth();
        }
        return timestampTable;
    }

    @Override
    public final void write(ProtoWriter jy) {
        // write uses the same offset 8 that parseFrom reads.
        long temp = timestamp;
        jy.writeHeader(SCHEMA).writeLong(8, temp);
    }
}

/*
 * Record of a string, a nested UrlValue and a boolean, read from and written to a struct. read and
 * encode use the same offsets (8, 16 and 24, the boolean at bit 0) and the same header table, so
 * the two directions stay in step.
 */
package unnamed;

public final class ProtoRecord extends ProtoBase {
    public String value;
    public UrlValue metadata;
    public boolean flag;
    public static final IntPair3 DEFAULT_FIELD;
    public static final IntPair3[] DEFAULT_FIELDS;

    public ProtoRecord(int i) {
        super(32, i, 1);
    }

    public static ProtoRecord read(ProtoReader protoReader) {
        // A null reader returns null instead of throwing.
        if (protoReader == null) {
            return null;
        }
        protoReader.enterStruct();
        // finally makes exitStruct run even when a read throws, so every enterStruct is matched.
        try {
            // The header is read against DEFAULT_FIELDS, and its second value becomes the
            // constructor argument.
            ProtoRecord protoRecord = new ProtoRecord(protoReader.readHeader(DEFAULT_FIELDS).second);
            protoRecord.value = protoReader.readString(8, false);
            protoRecord.metadata = UrlValue.decode(protoReader.readPointer(16, false));
            protoRecord.flag = protoReader.readBoolean(24, 0);
            return protoRecord;
        } finally {
            protoReader.exitStruct();
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter) {
        ProtoWriter writer = protoWriter.beginStruct(DEFAULT_FIELD);
        writer.writeString(this.value, 8, false);
        writer.writeStruct(this.metadata, 16, false);
        writer.writeBoolean(24, 0, this.flag);
    }

    static {
        IntPair3[] intPair3Arr = {new IntPair3(32, 0)};
        DEFAULT_FIELDS = intPair3Arr;
        DEFAULT_FIELD = intPair3Arr[0];
    }
}

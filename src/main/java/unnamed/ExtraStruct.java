package unnamed;

/**
 * A struct with no fields: 8 bytes, only its header. Reading it checks the header and keeps the
 * sender's version.
 */
public final class ExtraStruct extends ProtoBase {
    public static final IntPair3[] HEADERS = new IntPair3[] {new IntPair3(8, 0)};
    public static final IntPair3 HEADER = HEADERS[0];

    public ExtraStruct(int version) {
        super(8, version, 1);
    }

    /** A null reader gives null. */
    public static ExtraStruct fromReader(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.enterStruct();
        try {
            return new ExtraStruct(reader.readHeader(HEADERS).second);
        } finally {
            reader.exitStruct();
        }
    }

    @Override
    public final void write(ProtoWriter writer) {
        writer.beginStruct(HEADER);
    }
}

package unnamed;

/**
 * The body part of a record (MessageBase keeps one as its field 1, beside a RecordHeader). Its fields are not read by any caller: the struct
 * is its 8-byte header, and a later version's extra bytes are skipped by the reader.
 */
public final class RecordBody extends ProtoBase {
    public static final IntPair3[] templates = new IntPair3[]{new IntPair3(8, 0)};
    public static final IntPair3 template = templates[0];

    public RecordBody(int version) {
        super(8, version, 1);
    }

    /** A null reader gives null. */
    public static RecordBody parse(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.begin();
        try {
            return new RecordBody(reader.readHeader(templates).second);
        } finally {
            reader.end();
        }
    }

    @Override
    public final void write(ProtoWriter writer) {
        writer.withTemplate(template);
    }
}

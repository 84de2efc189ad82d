package unnamed;

/**
 * The optional metadata part of a RecordMessage (its pointer at offset 48); MessageBase keeps one as a field value. Its fields are not read by any caller: the struct
 * is its 8-byte header, and a later version's extra bytes are skipped by the reader.
 */
public final class RecordMetadata extends ProtoBase {
    public static final IntPair3[] templates = new IntPair3[]{new IntPair3(8, 0)};
    public static final IntPair3 template = templates[0];

    public RecordMetadata(int version) {
        super(8, version, 1);
    }

    /** A null reader gives null. */
    public static RecordMetadata parse(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.begin();
        try {
            return new RecordMetadata(reader.readHeader(templates).second);
        } finally {
            reader.end();
        }
    }

    @Override
    public final void write(ProtoWriter writer) {
        writer.withTemplate(template);
    }
}

package unnamed;

/** The engine's URL struct on a message pipe: one string, the URL's spec, behind a 16-byte header. */
public final class UrlValue extends ProtoBase {
    public static final IntPair3[] DEFAULT_FIELDS = {new IntPair3(16, 0)};
    public static final IntPair3 DEFAULT_FIELD = DEFAULT_FIELDS[0];

    public String url;

    public UrlValue(int version) {
        super(16, version, 1);
    }

    /** A null reader (a null pointer) yields null. */
    public static UrlValue decode(ProtoReader protoReader) {
        if (protoReader == null) {
            return null;
        }
        protoReader.enterStruct();
        try {
            UrlValue value = new UrlValue(protoReader.readHeader(DEFAULT_FIELDS).second);
            value.url = protoReader.readString(8, false);
            return value;
        } finally {
            protoReader.exitStruct();
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter) {
        protoWriter.beginStruct(DEFAULT_FIELD).writeString(this.url, 8, false);
    }
}

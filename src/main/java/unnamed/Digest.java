package unnamed;

/**
 * A content digest (the hash bytes) as an engine struct: 16 bytes, the header then the byte
 * array at 8.
 */
public final class Digest extends ProtoBase {
    public static final IntPair3[] HEADERS;
    public static final IntPair3 HEADER;
    public byte[] hash;

    static {
        IntPair3[] headers = new IntPair3[1];
        headers[0] = new IntPair3(16, 0);
        HEADERS = headers;
        HEADER = headers[0];
    }

    public Digest(int version) {
        super(16, version, 1);
    }

    /** Null for a null reader. */
    public static Digest read(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.increaseDepth();
        Digest digest;
        try {
            digest = new Digest(reader.readHeader(HEADERS).second);
            digest.hash = reader.readBytes(8, 0, -1);
        } finally {
            reader.decreaseDepth();
        }
        return digest;
    }

    @Override
    public final void write(ProtoWriter writer) {
        ProtoWriter structWriter = writer.beginStruct(HEADER);
        structWriter.writeBytes(8, 0, -1, this.hash);
    }
}

package unnamed;

/**
 * A 16-byte struct: an 8-byte header, then a point's two 4-byte float coordinates, x at 8 and y
 * at 12.
 */
public final class ProtoItem extends ProtoBase {
    public static final IntPair3[] VERSIONS = {new IntPair3(16, 0)};
    public static final IntPair3 HEADER = VERSIONS[0];

    public float x;
    public float y;

    public ProtoItem(int version) {
        super(16, version, 1);
    }

    /** The point the reader is at; a null reader gives null. */
    public static ProtoItem parseFrom(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.increaseStackDepth();
        try {
            ProtoItem item = new ProtoItem(reader.readHeader(VERSIONS).second);
            item.x = reader.readFloat(8);
            item.y = reader.readFloat(12);
            return item;
        } finally {
            reader.decreaseStackDepth();
        }
    }

    @Override
    public final void write(ProtoWriter writer) {
        ProtoWriter struct = writer.beginStruct(HEADER);
        struct.encode(x, 8);
        struct.encode(y, 12);
    }
}

package unnamed;

/**
 * A font file handed across the font lookup interface: the file's handle and whether the file is
 * shared with other users. On the wire: a 16-byte struct, the handle at 8 and the flag at bit 0 of
 * offset 12.
 */
public final class FontEntry extends ProtoBase {
    public static final IntPair3[] versions = {new IntPair3(16, 0)};
    public static final IntPair3 header = versions[0];

    public RawHandle handle;
    public boolean isShared;

    public FontEntry() {
        this(0);
    }

    public FontEntry(int version) {
        super(16, version, 1);
    }

    /** The entry a reader points at, null for a null pointer. */
    public static FontEntry parseFrom(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.increaseDepth();
        try {
            FontEntry entry = new FontEntry(reader.expect(versions).second);
            entry.handle = (RawHandle) reader.readHandle(8, false);
            entry.isShared = reader.readBoolean(12, 0);
            return entry;
        } finally {
            reader.decreaseDepth();
        }
    }

    @Override
    public final void encode(ProtoWriter writer) {
        ProtoWriter struct = writer.beginStruct(header);
        struct.writeHandle(handle, 8, false);
        struct.writeBoolean(12, 0, isShared);
    }
}

/*
 * Struct record carrying a name, a content type, a size and a Blob interface, read from a
 * ProtoReader by decode and written to a ProtoWriter by encode. Both use DEFAULT_ENTRY as the
 * struct header and the same field positions 8, 16, 24 and 32, which must stay in step for a
 * written record to decode.
 */
package unnamed;

public final class SerializableRecord2 extends ProtoBase {
    public static final IntPair3[] DEFAULT_ENTRIES = {new IntPair3(40, 0)};
    public static final IntPair3 DEFAULT_ENTRY = DEFAULT_ENTRIES[0];
    public String name;
    public String contentType;
    public long size;
    public Blob blob;

    public SerializableRecord2(int version) {
        super(40, version, 1);
    }

    /**
     * A null reader gives a null record. The stack depth raised on entry is lowered in finally, so
     * a failed read also restores it.
     */
    public static SerializableRecord2 decode(ProtoReader protoReader) {
        if (protoReader == null) {
            return null;
        }
        protoReader.increaseStackDepth();
        try {
            // The version read from the header is kept on the new record.
            int version = protoReader.readDataHeader(DEFAULT_ENTRIES).version;
            SerializableRecord2 record = new SerializableRecord2(version);
            record.name = protoReader.readString(8, false);
            record.contentType = protoReader.readString(16, false);
            record.size = protoReader.readLong(24);
            record.blob = (Blob) protoReader.readInterface(32, false, BlobMojom.MANAGER);
            return record;
        } finally {
            protoReader.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter) {
        ProtoWriter writer = protoWriter.beginStruct(DEFAULT_ENTRY);
        writer.writeString(this.name, 8, false);
        writer.writeString(this.contentType, 16, false);
        writer.writeLong(24, this.size);
        writer.writeInterface(this.blob, 32, false, BlobMojom.MANAGER);
    }
}

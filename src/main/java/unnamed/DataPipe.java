package unnamed;

/**
 * The response's cached data as the engine sends it with a response (a union held in place):
 * tag 0 the bytes themselves, tag 1 a shared memory region (its handle and size), tag 2 a buffer
 * that could not be made.
 */
public final class DataPipe extends MojomStruct {
    public int tag;
    public byte[] bytes;
    public Object regionHandle;
    public int regionSize;
    public boolean invalidBuffer;

    /** The union at offset; null for a null union. */
    public static DataPipe read(ProtoReader reader, int offset) {
        IntPair3 header = reader.readUnionHeader(offset);
        if (header.first == 0) {
            return null;
        }
        DataPipe data = new DataPipe();
        data.tag = header.second;
        switch (header.second) {
            case 0:
                data.bytes = reader.readBytes(offset + 8, 0, -1);
                break;
            case 1: {
                ProtoReader region = reader.readPointer(offset + 8, false);
                data.regionHandle = region.readHandle(8, false);
                data.regionSize = region.readInt(12);
                break;
            }
            case 2:
                data.invalidBuffer = reader.readBoolean(offset + 8, 0);
                break;
        }
        return data;
    }

    /** The union at offset, laid out as read takes it: size 16, the tag, then the tag's value. */
    @Override
    public void encode(ProtoWriter writer, int offset) {
        writer.writeInt(16, offset);
        writer.writeInt(tag, offset + 4);
        switch (tag) {
            case 0:
                writer.writeBytes(offset + 8, 0, -1, bytes);
                break;
            case 1: {
                ProtoWriter region = writer.beginPointedStruct(new IntPair3(16, 0), offset + 8);
                region.writeHandle(regionHandle, 8, false);
                region.writeInt(regionSize, 12);
                break;
            }
            case 2:
                writer.writeBoolean(offset + 8, 0, invalidBuffer);
                break;
        }
    }
}

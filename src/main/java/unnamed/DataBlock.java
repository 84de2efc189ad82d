/*
 * A message holding a binary payload and an int size; writeTo opens a block under the shared
 * descriptor and writes the payload, then the size, into it.
 */
package unnamed;

public final class DataBlock extends ProtoBase {
    public static final IntPair3[] DESCRIPTORS;
    public static final IntPair3 DESCRIPTOR;
    public BinaryData data;
    public int size;

    public DataBlock(int version) {
        super(16, version, 1);
        this.data = EmptyData.INSTANCE;
    }

    @Override
    public final void writeTo(ProtoWriter writer) {
        ProtoWriter out = writer.beginBlock(DESCRIPTOR);
        out.writeBytes(this.data, 8, false);
        out.writeInt(this.size, 12);
    }

    static {
        DESCRIPTORS = new IntPair3[]{new IntPair3(16, 0)};
        DESCRIPTOR = DESCRIPTORS[0];
    }
}

/*
 * Message part holding one int, written through the shared field descriptor sharedArray[0] with
 * writeInt(value, 8).
 */
package unnamed;

public final class IntWriter extends ProtoBase {
    public static final IntPair3[] sharedArray = {new IntPair3(0x10, 0)};
    public static final IntPair3 shared = sharedArray[0];
    public int value;

    public IntWriter(int index) {
        super(0x10, index, 1);
    }

    @Override
    public final void write(ProtoWriter protoWriter) {
        protoWriter.forField(shared).writeInt(value, 8);
    }
}

/*
 * Message holding an int array. read matches a header against the one descriptor, then reads ints
 * with readIntArray(8, 0) and checks each with ByteStringUtils.validate. write emits the same
 * descriptor header and the same field, so the two mirror each other.
 */
package unnamed;

public final class DescriptorList extends ProtoBase {
    public static final IntPair3[] descriptors = new IntPair3[1];
    public static final IntPair3 descriptor;
    public int[] values;

    public DescriptorList(int i) {
        super(16, i, 1);
    }

    public static DescriptorList read(ProtoReader reader) {
        // A null reader yields null rather than an exception.
        if (reader == null) {
            return null;
        }
        reader.beginRead();
        try {
            DescriptorList list = new DescriptorList(reader.readHeader(descriptors).second);
            list.values = reader.readIntArray(8, 0);
            for (int i = 0; i < list.values.length; i++) {
                ByteStringUtils.validate(list.values[i]);
            }
            return list;
        } finally {
            // endRead runs in finally, so it pairs with beginRead even when parsing or validation
            // throws.
            reader.endRead();
        }
    }

    @Override
    public final void write(ProtoWriter writer) {
        writer.writeHeader(descriptor).writeIntArray(8, 0, this.values);
    }

    static {
        // One pair object serves as both the descriptor and the array's only entry.
        IntPair3 pair = new IntPair3(16, 0);
        descriptor = pair;
        descriptors[0] = pair;
    }
}

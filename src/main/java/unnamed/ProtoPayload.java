/*
 * Writes a record of a name, a FloatRect address and an array of ProtoItem into a struct layout,
 * and reads it back. writeTo and parseFrom must agree on offsets: name at 8, address at 16 and the
 * item pointer array at 24. Element i of that array sits at i * 8 + 8, so item 2 is at 24.
 */
package unnamed;

public final class ProtoPayload extends ProtoBase {
    public static final IntPair3 ELEMENT_SCHEMA;
    public static final IntPair3[] FIELD_SCHEMA;

    public String name;
    public FloatRect address;
    public ProtoItem[] items;

    static {
        FIELD_SCHEMA = new IntPair3[]{new IntPair3(32, 0)};
        ELEMENT_SCHEMA = FIELD_SCHEMA[0];
    }

    public ProtoPayload() {
        this(0);
    }

    public ProtoPayload(int version) {
        super(32, version, 1);
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        ProtoWriter msg = output.beginStruct(ELEMENT_SCHEMA);
        msg.writeString(name, 8, false);
        msg.writeStruct(address, 16, false);

        ProtoItem[] items = this.items;
        if (items == null) {
            // A null items array is written as a null pointer rather than an empty array.
            msg.writeNull(24, false);
        } else {
            ProtoWriter out = msg.beginPointerArray(items.length, 24);

            for (int i = 0; i < this.items.length; ++i) {
                out.writeStruct(this.items[i], i * 8 + 8, false);
            }
        }
    }

    public static ProtoPayload parseFrom(ProtoReader input) {
        if (input == null) return null;

        // Reads are bracketed by beginRead and endRead; endRead is in finally so it runs even when
        // parsing throws.
        input.beginRead();

        try {
            // The second value of the header becomes the version passed to the constructor.
            ProtoPayload result = new ProtoPayload(input.readHeader(FIELD_SCHEMA).second);
            result.name = input.readString(8, false);
            result.address = FloatRect.fromReader(input.readPointer(16, false));

            ProtoReader array = input.readPointer(24, false);
            int repeatedCount = array.readArrayHeader(-1).second;
            result.items = new ProtoItem[repeatedCount];
            for (int i = 0; i < repeatedCount; ++i) {
                result.items[i] = ProtoItem.parseFrom(
                        ConstantNames.seekTo(i, 8, 8, array, false));
            }
            return result;
        } finally {
            input.endRead();
        }
    }
}

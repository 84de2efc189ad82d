/*
 * Serializable record with a title and a string array, read by parse and written by write using
 * the same fixed layout. The title sits at offset 8 and a pointer to the array at 16; array
 * element i sits at 8 + 8*i.
 */
package unnamed;

public final class StringListStruct extends ProtoBase {

    /**
     * The only schema entry; parse takes the version from the second value readHeader returns.
     */
    public static final IntPair3[] FULL_SCHEMA =
            new IntPair3[] {new IntPair3(24, 0)};
    public static final IntPair3 SCHEMA;

    static {
        SCHEMA = FULL_SCHEMA[0];
    }

    public String title;
    public String[] items;

    public StringListStruct(int version) {
        super(24, version, 1);
    }

    public static StringListStruct parse(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        // enter and exit bracket the read, with exit in finally so it runs even when a read
        // throws.
        reader.enter();
        try {
            int version = reader.readHeader(FULL_SCHEMA).second;
            StringListStruct result = new StringListStruct(version);
            result.title = reader.readString(8, false);
            ProtoReader itemsReader = reader.readPointer(16, false);
            IntPair3 itemsHeader = itemsReader.readArrayHeader(-1);
            int count = itemsHeader.second;
            result.items = new String[count];
            for (int i = 0; i < count; ++i) {
                // For example, the third element (i = 2) is read at offset 24.
                result.items[i] = itemsReader.readString(8 + i * 8, false);
            }
            return result;
        } finally {
            reader.exit();
        }
    }

    @Override
    public final void write(ProtoWriter writer) {
        ProtoWriter structWriter = writer.beginStruct(SCHEMA);
        structWriter.encode(title, 8, false);
        String[] stringArray = items;
        // A null items array is written as a null pointer in the same slot 16 the array pointer
        // would use.
        if (stringArray != null) {
            ProtoWriter itemsWriter = structWriter.encodePointerArray(stringArray.length, 16);
            for (int i = 0; i < items.length; ++i) {
                itemsWriter.encode(items[i], 8 + i * 8, false);
            }
        } else {
            structWriter.encodeNullPointer(16, false);
        }
    }

}

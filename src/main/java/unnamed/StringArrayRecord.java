/*
 * A record with a string array and two booleans, read from a ProtoReader and written to a
 * ProtoWriter with the same fixed numbers. read and encode must stay in step: 8 for the array, 8 +
 * i * 8 for element i (element 2 gives 24), and 16 with indices 0 and 1 for the two flags. The
 * header size is 24, taken from SCHEMA.
 */
package unnamed;

public final class StringArrayRecord extends ProtoBase {
    public static final IntPair3[] SCHEMA_ARRAY = new IntPair3[] {new IntPair3(24, 0)};
    public static final IntPair3 SCHEMA = SCHEMA_ARRAY[0];
    public String[] strings;
    public boolean flagOne = false;
    public boolean flagTwo = false;

    public StringArrayRecord(int version) {
        super(24, version, 1);
    }

    /**
     * A null reader gives null. The finally block makes endMessage run even when a read throws.
     */
    public static StringArrayRecord read(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.beginMessage();
        try {
            IntPair3 header = reader.readHeader(SCHEMA_ARRAY);
            // The header's second value becomes the record version.
            StringArrayRecord record = new StringArrayRecord(header.second);
            ProtoReader arrayReader = reader.readSubMessage(8, false);
            IntPair3 arrayHeader = arrayReader.readArrayHeader(-1);
            // The array header's second value sets the string count, and the array is sized to it
            // exactly.
            int count = arrayHeader.second;
            record.strings = new String[count];
            for (int i = 0; i < count; ++i) {
                record.strings[i] = arrayReader.readString(i * 8 + 8, false);
            }
            record.flagOne = reader.readBool(16, 0);
            record.flagTwo = reader.readBool(16, 1);
            return record;
        } finally {
            reader.endMessage();
        }
    }

    @Override
    public final void encode(ProtoWriter writer) {
        ProtoWriter structWriter = writer.beginSubMessage(StringArrayRecord.SCHEMA);
        // A null array is written as null at position 8, not as an empty array.
        if (this.strings == null) {
            structWriter.writeNull(8, false);
        } else {
            ProtoWriter arrayWriter = structWriter.beginArray(this.strings.length, 8);
            // this.strings is read again on every pass, and the loop ends at its length.
            for (int i = 0; true; ++i) {
                String[] strings = this.strings;
                if (i >= strings.length) {
                    break;
                }
                arrayWriter.writeString(strings[i], i * 8 + 8, false);
            }
        }
        structWriter.writeBool(16, 0, this.flagOne);
        structWriter.writeBool(16, 1, this.flagTwo);
    }
}

/*
 * Converts the record to and from the proto format, reading each field with readString and writing
 * it with writeString. A null reader yields null instead of a record.
 */
package unnamed;

/**
 * The payer detail struct (the payer's e-mail, name and phone, each optional). Reading and
 * writing must use the same positions 8, 16 and 24 and the same flags for each field.
 */
@SuppressWarnings("NotNullFieldNotInitialized")
public final class StringRecord extends ProtoBase {
    public static final StructHeader STRUCT_DESCRIPTOR;
    public static final StructHeader[] FIELD_DESCRIPTORS;

    static {
        // STRUCT_DESCRIPTOR is assigned inside the array initializer, so the header used for
        // writing is also the only entry passed to readHeader.
        FIELD_DESCRIPTORS = new StructHeader[] {
                STRUCT_DESCRIPTOR = new StructHeader(32, 0)
        };
    }

    public String firstValue, secondValue, thirdValue;

    public StringRecord(final int version) {
        super(32, version, 1);
    }

    public static StringRecord fromReader(final ProtoReader protoReader) {
        if (protoReader == null) {
            return null;
        }
        // The finally leaves the struct even when a read throws, keeping the reader's nesting
        // balanced.
        protoReader.enterStruct();
        try {
            // The record keeps the version found in the header, not a fixed one.
            final StringRecord record = new StringRecord(protoReader.readHeader(StringRecord.FIELD_DESCRIPTORS).version);
            record.firstValue = protoReader.readString(8, true);
            record.secondValue = protoReader.readString(16, true);
            record.thirdValue = protoReader.readString(24, true);
            return record;
        }
        finally {
            protoReader.exitStruct();
        }
    }

    @Override
    public final void write(final ProtoWriter protoWriter) {
        final ProtoWriter structWriter = protoWriter.beginStruct(StringRecord.STRUCT_DESCRIPTOR);
        structWriter.writeString(this.firstValue, 8, true);
        structWriter.writeString(this.secondValue, 16, true);
        structWriter.writeString(this.thirdValue, 24, true);
    }
}

package unnamed;

/**
 * The nested struct of a MixedStruct. No field of it is read anywhere, so it holds only its header
 * (an empty struct of 8 bytes).
 */
public final class NestedStruct extends ProtoBase {
    public static final StructHeader STRUCT_DESCRIPTOR;
    public static final StructHeader[] FIELD_DESCRIPTORS;

    static {
        FIELD_DESCRIPTORS = new StructHeader[] {
                STRUCT_DESCRIPTOR = new StructHeader(8, 0)
        };
    }

    public NestedStruct(int version) {
        super(8, version, 1);
    }

    /** A null reader yields null; the struct entered is always exited. */
    public static NestedStruct fromReader(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.enterStruct();
        try {
            return new NestedStruct(reader.readHeader(FIELD_DESCRIPTORS).version);
        } finally {
            reader.exitStruct();
        }
    }

    @Override
    public final void write(ProtoWriter writer) {
        writer.beginStruct(STRUCT_DESCRIPTOR);
    }
}

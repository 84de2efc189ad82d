/*
 * Struct with a name string and two nested structs, read from a ProtoReader and written to a
 * ProtoWriter. Both directions use position 8 for name, 16 for nested and 24 for extra, each with
 * the flag false, so changing one side alone breaks round trips.
 */
package unnamed;

@SuppressWarnings(value = "NotNullFieldNotInitialized")
public final class MixedStruct extends ProtoBase {
    public static final StructHeader STRUCT_DESCRIPTOR;
    public static final StructHeader[] FIELD_DESCRIPTORS;

    static {
        // STRUCT_DESCRIPTOR is assigned inside the array initializer, so the header used for
        // writing is also the array's only entry.
        FIELD_DESCRIPTORS = new StructHeader[] {
                STRUCT_DESCRIPTOR = new StructHeader(32, 0)
        };
    }

    public String name;
    public NestedStruct nested;
    public ExtraStruct extra;

    public MixedStruct(int version) {
        super(32, version, 1);
    }

    public static MixedStruct fromReader(ProtoReader pr) {
        if (pr == null) {
            return null;
        }
        // The finally calls exitStruct even when a field read throws, keeping the reader's nesting
        // balanced.
        pr.enterStruct();
        try {
            // The new struct keeps the version read from the header, not a fixed one.
            MixedStruct retval = new MixedStruct(pr.readHeader(MixedStruct.FIELD_DESCRIPTORS).version);
            retval.name = pr.readString(8, false);
            retval.nested = NestedStruct.fromReader(pr.readPointer(16, false));
            retval.extra = ExtraStruct.fromReader(pr.readPointer(24, false));
            return retval;
        } finally {
            pr.exitStruct();
        }
    }

    @Override
    public final void write(ProtoWriter pw) {
        ProtoWriter pw2 = pw.beginStruct(MixedStruct.STRUCT_DESCRIPTOR);
        pw2.writeString(name, 8, false);
        pw2.writeStruct(nested, 16, false);
        pw2.writeStruct(extra, 24, false);
    }
}

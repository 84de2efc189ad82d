package unnamed;

/**
 * The struct of the payment request client's message 4 (PaymentRequestClientMojom.PaymentItemStruct
 * carries it at offset 8): the browser hands it to the page as it arrived. No caller reads a field of
 * it, so only its header (size and version) is read and written.
 */
public final class PaymentItem extends ProtoBase {
    public static final StructHeader STRUCT_DESCRIPTOR;
    public static final StructHeader[] FIELD_DESCRIPTORS;

    static {
        FIELD_DESCRIPTORS = new StructHeader[] {
                STRUCT_DESCRIPTOR = new StructHeader(8, 0)
        };
    }

    public PaymentItem(int version) {
        super(8, version, 1);
    }

    /** A null reader yields null; the struct entered is always exited. */
    public static PaymentItem decode(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.enterStruct();
        try {
            return new PaymentItem(reader.readHeader(FIELD_DESCRIPTORS).version);
        } finally {
            reader.exitStruct();
        }
    }

    @Override
    public final void write(ProtoWriter writer) {
        writer.beginStruct(STRUCT_DESCRIPTOR);
    }
}

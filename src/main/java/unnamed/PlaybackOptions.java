package unnamed;

/**
 * The options of a payment request (payments.mojom.PaymentOptions, the fourth argument of
 * PaymentRequest's prepare): which payer details to ask for, whether to ask for a shipping
 * address, and the shipping type. 16 bytes: the 8-byte header, the four flags as bits 0 to 3 of
 * the byte at 8, and the shipping type at 12.
 */
public final class PlaybackOptions extends ProtoBase {
    public static final IntPair3[] VERSIONS = {new IntPair3(16, 0)};
    public static final IntPair3 INFO = VERSIONS[0];

    public boolean requestPayerName;
    public boolean requestPayerEmail;
    public boolean requestPayerPhone;
    public boolean requestShipping;
    /** 0 shipping, 1 delivery, 2 pickup. */
    public int shippingType;

    public PlaybackOptions(int version) {
        super(16, version, 1);
    }

    /** The options read by reader, or null for a null pointer. */
    public static PlaybackOptions parse(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        PlaybackOptions options = new PlaybackOptions(reader.readHeader(VERSIONS).second);
        options.requestPayerName = reader.readBoolean(8, 0);
        options.requestPayerEmail = reader.readBoolean(8, 1);
        options.requestPayerPhone = reader.readBoolean(8, 2);
        options.requestShipping = reader.readBoolean(8, 3);
        options.shippingType = reader.readInt(12);
        return options;
    }

    @Override
    public void write(ProtoWriter writer) {
        ProtoWriter struct = writer.beginStruct(INFO);
        struct.writeBoolean(8, 0, requestPayerName);
        struct.writeBoolean(8, 1, requestPayerEmail);
        struct.writeBoolean(8, 2, requestPayerPhone);
        struct.writeBoolean(8, 3, requestShipping);
        struct.writeInt(shippingType, 12);
    }
}

package unnamed;

/**
 * The payload of the preset-settings reply (AdLoaderUtil.loadAd): a status and the drawable's
 * size struct. As an engine struct it is the 8-byte header, the status at 8 and the pointer to the
 * drawable at 16 (24 bytes, version 0).
 */
public final class PresetPayload extends ProtoBase {
    public static final IntPair3 HEADER = new IntPair3(24, 0);

    public int status;
    public SizedDrawable drawable;

    public PresetPayload() {
        super(24, 0, 1);
    }

    @Override
    public final void encode(ProtoWriter writer) {
        ProtoWriter struct = writer.beginStruct(HEADER);
        struct.writeInt(status, 8);
        struct.writeStruct(drawable, 16, false);
    }
}

/*
 * Message holding one PresetPayload; configure writes that payload through a writer keyed by
 * VERSION (24, 0), with the arguments 8 and true.
 */
package unnamed;

public final class PresetSettings extends ProtoBase {
    public static final IntPair3 VERSION = new IntPair3(24, 0);

    public PresetPayload payload;

    public PresetSettings() {
        super(24, 0, 1);
    }

    @Override
    public final void configure(ProtoWriter writer) {
        writer.withKey(VERSION).write(payload, 8, true);
    }
}

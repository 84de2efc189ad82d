/*
 * Reads and writes a message of two strings, three ints, an int array and a nested struct at fixed
 * offsets from 8 to 48. parseFrom checks enum ranges while reading and throws ParseException2 when
 * mode is outside 0–1 or any code is outside 0–7. encode writes the same fields at the same
 * offsets without checking them. The version from the header selects the descriptor index passed
 * to the constructor.
 */
package unnamed;

public final class ConfigMessage3 extends ProtoBase {
    public String firstString;
    public String secondString;
    public int mode;
    public int flags;
    public int priority;
    public int[] codes;
    public NestedConfig nested;

    public static final IntPair3[] DESCRIPTORS = new IntPair3[]{
            new IntPair3(56, 0),
    };
    public static final IntPair3 DEFAULT_DESCRIPTOR = DESCRIPTORS[0];

    public ConfigMessage3() {
        this(0);
    }

    public ConfigMessage3(int descriptorIndex) {
        super(56, descriptorIndex, 1);
    }

    /**
     * A null reader yields a null message instead of throwing.
     */
    public static ConfigMessage3 parseFrom(ProtoReader reader) {
        if (reader == null) {
            return null;
        }

        // Paired with exitNested in the finally block, so the reader is exited even when
        // validation throws.
        reader.enterNested();
        try {
            int version = reader.readHeader(DESCRIPTORS).version;
            ConfigMessage3 message = new ConfigMessage3(version);

            message.firstString = reader.readString(8, false);
            message.secondString = reader.readString(16, false);
            // mode is assigned before the range check, so a value of 2 is stored and then throws.
            int value = reader.readInt(24);
            message.mode = value;
            if (!(value >= 0 && value <= 1)) {
                throw new ParseException2("Invalid enum value.");
            }
            message.mode = value;
            message.flags = reader.readInt(28);
            message.priority = reader.readInt(32);

            // Every element is checked: [0, 7] passes, while [3, 8] throws on the 8.
            message.codes = reader.readIntArray(40, 0);
            for (int i = 0; i < message.codes.length; i++) {
                if (!(message.codes[i] >= 0 && message.codes[i] <= 7)) {
                    throw new ParseException2("Invalid enum value.");
                }
            }

            message.nested = NestedConfig.parseFrom(reader.readPointer(48, true));
            return message;
        } finally {
            reader.exitNested();
        }
    }

    /** The message read by reader, as parseFrom (the name the payment request bindings read it by). */
    public static ConfigMessage3 parse(ProtoReader reader) {
        return parseFrom(reader);
    }

    @Override
    public void encode(ProtoWriter output) {
        // Always writes with the default descriptor, whatever version this message was parsed
        // with.
        ProtoWriter rootOutput = output.beginStruct(DEFAULT_DESCRIPTOR);
        rootOutput.writeString(firstString, 8, false);
        rootOutput.writeString(secondString, 16, false);
        rootOutput.writeInt(mode, 24);
        rootOutput.writeInt(flags, 28);
        rootOutput.writeInt(priority, 32);
        // Takes the offset first and the array last, unlike readIntArray's argument order.
        rootOutput.writeIntArray(40, 0, codes);
        rootOutput.writeStruct(nested, 48, true);
    }
}

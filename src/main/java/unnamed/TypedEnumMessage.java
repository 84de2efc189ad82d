/*
 * Reads and writes a small struct that holds one enum-like int and rejects values outside 0 to 4
 * on read. The version read from the header goes to the constructor, and writeTo writes the fixed
 * header followed by the value.
 */
package unnamed;

public final class TypedEnumMessage extends ProtoBase
{
    public static final StructHeader[] tagArray;
    public static final StructHeader tag;

    public int value;

    static
    {
        StructHeader[] pts = new StructHeader[1];
        pts[0] = new StructHeader(16, 0);
        tagArray = pts;
        tag = pts[0];
    }

    public TypedEnumMessage(int num)
    {
        super(16, num, 1);
    }

    public static TypedEnumMessage parseFrom(ProtoReader reader)
    {
        // A null reader yields null instead of throwing.
        if (reader == null) return null;

        // exitNested runs in finally, so the reader leaves the nested level even when parsing
        // throws.
        reader.enterNested();
        try {
            int num = reader.readHeader(tagArray).version;
            TypedEnumMessage proto = new TypedEnumMessage(num);

            int value = reader.readInt(8);
            // Only values 0..4 are valid for this enum.
            boolean cond = false;
            if (value >= 0 && value <= 4) {
                cond = true;
            }

            // Example: a value of 5 throws here, so no message is returned.
            if (!cond) throw new ParseException2("Invalid enum value.");
            proto.value = value;

            return proto;

        } finally {
            reader.exitNested();
        }
    }

    @Override
    public final void writeTo(ProtoWriter writer)
    {
        writer.writeHeader(tag).writeInt(value, 8);
    }
}

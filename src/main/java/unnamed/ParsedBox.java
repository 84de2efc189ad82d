/*
 * A ProtoBase message with four fields: identity, payload, flags and extra. parse reads them and
 * encode writes them in the same order, at offsets 8, 16, 24 and 32. TYPE is the only header that
 * parse accepts.
 */
package unnamed;

public final class ParsedBox extends ProtoBase
{
    public static final IntPair3[] TYPE_ARRAY;
    public static final IntPair3 TYPE;
    public Identity identity;
    public byte[] payload;
    public int flags;
    public byte[] extra;
    
    static {
        // The header pair is (40, 0); the constructor passes 40 to ProtoBase as well.
        TYPE = new IntPair3(40, 0);
        TYPE_ARRAY = new IntPair3[] { ParsedBox.TYPE };
    }
    
    public ParsedBox(final int version) {
        super(40, version, 1);
    }
    
    public static ParsedBox parse(final ProtoReader protoReader) {
        // A null reader yields a null box instead of an exception.
        if (protoReader == null) {
            return null;
        }
        // enter and exit bracket the whole read; the finally block runs exit even when a read
        // throws.
        protoReader.enter();
        try {
            // The version comes from the second component of the header that readHeader returns.
            final ParsedBox parsedBox = new ParsedBox(protoReader.readHeader(ParsedBox.TYPE_ARRAY).second);
            parsedBox.identity = Identity.parse(protoReader.readPointer(8, false));
            parsedBox.payload = protoReader.readBytes(16, 0, -1);
            // flags is checked by ArrayUtils.checkValidEnum before the box is returned.
            ArrayUtils.checkValidEnum(parsedBox.flags = protoReader.readInt(24));
            parsedBox.flags = parsedBox.flags;
            // extra is read with 1 where payload uses 0 as the second argument; encode mirrors the
            // same pair.
            parsedBox.extra = protoReader.readBytes(32, 1, -1);
            return parsedBox;
        }
        finally {
            protoReader.exit();
        }
    }
    
    @Override
    public final void encode(final ProtoWriter protoWriter) {
        // Fields are written to the writer returned by writeHeader, not to the writer passed in.
        final ProtoWriter writer = protoWriter.writeHeader(ParsedBox.TYPE);
        writer.writeStruct(this.identity, 8, false);
        writer.writeBytes(16, 0, -1, this.payload);
        writer.writeInt(this.flags, 24);
        writer.writeBytes(32, 1, -1, this.extra);
    }
}

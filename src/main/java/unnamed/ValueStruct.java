package unnamed;

/**
 * A message struct holding one 64-bit value.
 */
public final class ValueStruct extends ProtoBase {
    public static final IntPair3[] HEADERS = {new IntPair3(0x10, 0)};
    public static final IntPair3 DEFAULT_HEADER = HEADERS[0];
    public long value;

    public ValueStruct(int version) {
        super(0x10, version, 1);
    }

    @Override
    public final void write(ProtoWriter protoWriter) {
        protoWriter.forField(DEFAULT_HEADER).writeLong(8, value);
    }
}

package unnamed;

/**
 * A message struct with no fields: only its 8-byte header (StatusResponse's variant 2).
 */
public final class EmptyStruct extends ProtoBase {
    public static final IntPair3[] HEADERS = {new IntPair3(8, 0)};
    public static final IntPair3 DEFAULT_HEADER = HEADERS[0];

    public EmptyStruct(int version) {
        super(8, version, 1);
    }

    @Override
    public final void write(ProtoWriter protoWriter) {
        protoWriter.beginStruct(DEFAULT_HEADER);
    }
}

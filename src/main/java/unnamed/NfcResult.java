package unnamed;

/** The result of an NFC operation: an error type, 0 for none. */
public final class NfcResult extends ProtoBase {
    public static final IntPair3[] VERSIONS = {new IntPair3(16, 0)};
    public static final IntPair3 INFO = VERSIONS[0];

    public int errorType;

    public NfcResult(int version) {
        super(16, version, 1);
    }

    /** The result read by reader, or null for a null pointer. */
    public static NfcResult decode(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        NfcResult result = new NfcResult(reader.readHeader(VERSIONS).second);
        result.errorType = reader.readInt(8);
        return result;
    }

    public void write(ProtoWriter writer) {
        writer.beginStruct(INFO).writeInt(errorType, 8);
    }
}

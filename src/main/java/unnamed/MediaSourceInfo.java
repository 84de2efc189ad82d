package unnamed;

/** A media source as the engine's player interface hands it: an empty struct of version 0 and up. */
public final class MediaSourceInfo extends ProtoBase {
    public static final IntPair3[] VERSIONS = {new IntPair3(8, 0)};
    public static final IntPair3 INFO = VERSIONS[0];

    public MediaSourceInfo(int version) {
        super(8, version, 1);
    }

    /** The source read by reader, or null for a null pointer. */
    public static MediaSourceInfo parse(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        return new MediaSourceInfo(reader.readHeader(VERSIONS).second);
    }

    public void write(ProtoWriter writer) {
        writer.beginStruct(INFO);
    }
}

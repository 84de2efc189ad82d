package unnamed;

/**
 * A struct a URL loader client receives (UrlLoaderClient). Its fields are not read by the code
 * here, so it is 8 bytes, only its header: reading it checks the header and keeps the sender's
 * version.
 */
public final class CachedMetadata extends ProtoBase {
    public static final IntPair3[] VERSIONS = {new IntPair3(8, 0)};
    public static final IntPair3 VERSION = VERSIONS[0];

    public CachedMetadata(int version) {
        super(8, version, 1);
    }

    /** A null reader gives null. */
    public static CachedMetadata read(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.enter();
        try {
            return new CachedMetadata(reader.readStructHeader(VERSIONS).version);
        } finally {
            reader.release();
        }
    }

    @Override
    public final void encode(ProtoWriter writer) {
        writer.startStruct(VERSION);
    }
}

package unnamed;

/**
 * The response head a URL loader client receives when the body starts loading
 * (UrlLoaderClient.ResponseHeaderMessage). Only its header is read, so it is 8 bytes, keeping
 * the sender's version.
 */
public final class ResponseInfo extends ProtoBase {
    public static final IntPair3[] VERSIONS = {new IntPair3(8, 0)};
    public static final IntPair3 VERSION = VERSIONS[0];

    public ResponseInfo(int version) {
        super(8, version, 1);
    }

    @Override
    public final void encode(ProtoWriter writer) {
        writer.startStruct(VERSION);
    }
}

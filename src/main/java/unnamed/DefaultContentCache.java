package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The pushed remote configuration that no module of its own reads
 * (CLIENT_NETWORK_PROBE_INSTRUCTIONS): the content is kept as the bytes pushed, empty until
 * something was pushed.
 */
public final class DefaultContentCache extends ContentCache<byte[]> {
    public DefaultContentCache() {
        super(RemoteConfigType.CLIENT_NETWORK_PROBE_INSTRUCTIONS, 1, "client_network_probe_instructions");
    }

    @Override
    public final byte[] createEmpty() {
        return new byte[0];
    }

    @Override
    public final byte[] readContent(ExtendedDataInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public final byte[] parseContent(byte[] bytes) {
        return bytes;
    }
}

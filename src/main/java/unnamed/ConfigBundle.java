package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The config bundles the server pushes (remote config CONFIG_BUNDLE), kept on disk and replaced
 * when new ones are pushed. Nothing in the app reads their stored form, so the content is kept
 * as pushed, uninterpreted; until something arrives it is empty.
 */
public final class ConfigBundle extends ContentCache<byte[]> {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new ConfigBundle();

    public ConfigBundle() {
        super(RemoteConfigType.CONFIG_BUNDLE, 1, "config_bundle");
    }

    @Override
    public final byte[] createEmpty() {
        return new byte[0];
    }

    @Override
    public final byte[] readContent(ExtendedDataInputStream in) throws IOException {
        // The stored file holds the pushed bytes after its header: read them to the end.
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
        return bytes.clone();
    }
}

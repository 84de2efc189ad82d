package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The third-party tools configuration the server pushes (THIRD_PARTY_TOOLS_CONFIGURATIONS), kept
 * as the pushed bytes: no caller reads into it, the app start only registers it and listens for
 * its loads. Empty until something has been pushed.
 */
public final class ThirdPartyToolsConfig extends ContentCache<byte[]> {
    public static final ContentCache.HandlerFactory FACTORY = new ContentCache.HandlerFactory() {
        @Override
        public final ContentCache<?> create(Context context) {
            return new ThirdPartyToolsConfig();
        }
    };

    public ThirdPartyToolsConfig() {
        super(RemoteConfigType.THIRD_PARTY_TOOLS_CONFIGURATIONS, 1, "third_party_tools");
    }

    public static ThirdPartyToolsConfig getInstance(Context context) {
        return (ThirdPartyToolsConfig) getOrCreate(context, RemoteConfigType.THIRD_PARTY_TOOLS_CONFIGURATIONS, FACTORY);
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
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public final byte[] parseContent(byte[] bytes) {
        return bytes.clone();
    }
}

package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The update information the server pushes (remote config UPDATE_INFO): one short string, the
 * newest version offered. Empty until it has been pushed; invalidated after an upgrade.
 */
public final class UpdateInfoConfig extends ContentCache<String> {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new UpdateInfoConfig();

    public UpdateInfoConfig() {
        super(RemoteConfigType.UPDATE_INFO, 1, "update_info");
    }

    public static UpdateInfoConfig getInstance(Context context) {
        return (UpdateInfoConfig) getOrCreate(context, RemoteConfigType.UPDATE_INFO, FACTORY);
    }

    @Override
    public String createEmpty() {
        return "";
    }

    @Override
    public String readContent(ExtendedDataInputStream in) throws IOException {
        String version = in.readShortString();
        return version == null ? "" : version;
    }

    @Override
    public String parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}

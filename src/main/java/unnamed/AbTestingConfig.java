package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The A/B testing group the server pushes (AB_TESTING): one short string, sent with requests as
 * "abgroup". Empty until a group has been pushed.
 */
public final class AbTestingConfig extends ContentCache<String> {
    public static final ContentCache.HandlerFactory FACTORY = new ContentCache.HandlerFactory() {
        @Override
        public final ContentCache<?> create(Context context) {
            return new AbTestingConfig();
        }
    };

    public AbTestingConfig() {
        super(RemoteConfigType.AB_TESTING, 1, "ab");
    }

    public static AbTestingConfig getInstance(Context context) {
        return (AbTestingConfig) getOrCreate(context, RemoteConfigType.AB_TESTING, FACTORY);
    }

    public final String getGroup() {
        return getContent();
    }

    @Override
    public final String createEmpty() {
        return "";
    }

    @Override
    public final String readContent(ExtendedDataInputStream in) throws IOException {
        String group = in.readShortString();
        return group == null ? "" : group;
    }

    @Override
    public final String parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}

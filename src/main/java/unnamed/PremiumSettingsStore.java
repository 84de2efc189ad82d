/*
 * A cached remote-config entry for premium settings. Its content is a Settings2: a version int,
 * then an optional count byte and that many value bytes. readContent and parseContent decode
 * through the same constructor, and createEmpty yields version 0 with no values. get returns the
 * instance that ContentCache's lookup creates through FACTORY.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class PremiumSettingsStore extends ContentCache {

    public static final class Settings2 {
        public final int version;
        public final int[] values;

        public Settings2() {
            this.version = 0;
            this.values = new int[0];
        }

        /**
         * Tests bits of version: version 5 with flag 4 gives true, with flag 2 false; flag 0
         * always gives false.
         */
        public final boolean hasFlag(int flag) {
            return (flag & version) != 0;
        }

        public Settings2(ExtendedDataInputStream in) throws IOException {
            version = in.readInt();
            // Values are optional: a stream ending right after the int yields an empty array.
            if (in.available() > 0) {
                int len = in.readByte();
                values = new int[len];
                // Each value is a signed byte widened to int, so 0xFF reads as -1.
                for (int i = 0; i < len; i++) values[i] = in.readByte();
            } else {
                values = new int[0];
            }
        }
    }

    public PremiumSettingsStore() {
        super(RemoteConfigType.PREMIUM_SETTINGS, 17, "ps");
    }

    public static final ContentCache.HandlerFactory FACTORY =
            new ContentCache.HandlerFactory() {
                @Override
                public final ContentCache<?> create(Context context) {
                    return new PremiumSettingsStore();
                }
            };

    public static PremiumSettingsStore get(Context context) {
        return (PremiumSettingsStore)
                getOrCreate(context, RemoteConfigType.PREMIUM_SETTINGS, FACTORY);
    }

    @Override
    public final Object readContent(ExtendedDataInputStream in) throws IOException {
        return new Settings2(in);
    }

    @Override
    public final Object createEmpty() {
        return new Settings2();
    }

    @Override
    public final Object parseContent(byte[] data) throws IOException {
        ExtendedDataInputStream in = new ExtendedDataInputStream(new ByteArrayInputStream(data));
        try {
            return new Settings2(in);
        } finally {
            // Closed even when decoding throws; the IOException still reaches the caller.
            IoUtils.closeQuietly(in);
        }
    }
}

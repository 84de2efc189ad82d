package unnamed;

import android.content.Context;
import android.util.SparseArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The fallback service configuration the server pushes beside the main one (RemoteConfigs; the
 * network setup listens to both): numbered string entries in RemoteConfigs' format, an unsigned
 * short count, then for each entry its unsigned short id and its value as a short string.
 */
public final class FallbackConfigs extends ContentCache<FallbackConfigs.FallbackConfigSnapshot> {

    public static final class FallbackConfigSnapshot {
        /** Hears the fallback configuration (CallbackDispatcher is one). */
        public interface Listener {
        }

        public final SparseArray<String> entries;

        public FallbackConfigSnapshot(SparseArray<String> entries) {
            this.entries = entries;
        }

        public FallbackConfigSnapshot(ExtendedDataInputStream in) throws IOException {
            entries = new SparseArray<>();
            int count = in.readUnsignedShort();
            for (int i = 0; i < count; i++) {
                int id = in.readUnsignedShort();
                String value = in.readShortString();
                entries.put(id, value == null ? "" : value);
            }
        }

        /** The value of that entry, or null when the configuration has none. */
        public final String get(int id) {
            return entries.get(id);
        }
    }

    public static final ContentCache.HandlerFactory FACTORY = new ContentCache.HandlerFactory() {
        @Override
        public final ContentCache<?> create(Context context) {
            return new FallbackConfigs();
        }
    };

    public FallbackConfigs() {
        super(RemoteConfigType.SUGGESTED_SITES, 1, "fc");
    }

    public static FallbackConfigs getInstance(Context context) {
        return (FallbackConfigs) getOrCreate(context, RemoteConfigType.SUGGESTED_SITES, FACTORY);
    }

    @Override
    public final FallbackConfigSnapshot createEmpty() {
        return new FallbackConfigSnapshot(new SparseArray<>());
    }

    @Override
    public final FallbackConfigSnapshot readContent(ExtendedDataInputStream in) throws IOException {
        return new FallbackConfigSnapshot(in);
    }

    @Override
    public final FallbackConfigSnapshot parseContent(byte[] bytes) throws IOException {
        try (ExtendedDataInputStream in = new ExtendedDataInputStream(new ByteArrayInputStream(bytes))) {
            return new FallbackConfigSnapshot(in);
        }
    }
}

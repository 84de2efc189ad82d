package unnamed;

import android.content.Context;
import android.util.SparseArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The service hosts and credentials the server pushes (SERVICE_CREDENTIALS): numbered entries,
 * each a string (a host, a URL or a key). Stored as an unsigned short count, then for each entry
 * its unsigned short id and its value as a short string.
 */
public final class RemoteConfigs extends ContentCache<RemoteConfigs.RemoteConfigSnapshot> {

    public static final class RemoteConfigSnapshot {
        public final SparseArray<RemoteConfigEntry> entries;

        public RemoteConfigSnapshot(SparseArray<RemoteConfigEntry> entries) {
            this.entries = entries;
        }

        public RemoteConfigSnapshot(ExtendedDataInputStream in) throws IOException {
            entries = new SparseArray<>();
            int count = in.readUnsignedShort();
            for (int i = 0; i < count; i++) {
                int id = in.readUnsignedShort();
                String value = in.readShortString();
                entries.put(id, new RemoteConfigEntry(id, value == null ? "" : value));
            }
        }

        /** The entry of that id, or null when the config has none. */
        public final RemoteConfigEntry getEntry(int id) {
            return entries.get(id);
        }

        public final RemoteConfigEntry get(int id) {
            return getEntry(id);
        }

        public static final class RemoteConfigEntry {
            public final int id;
            public final String value;
            /** A yes/no mark of the entry (HomeInfo.Entry's flag); the stored format carries none, so false. */
            public final boolean flag;

            public RemoteConfigEntry(int id, String value) {
                this(id, value, false);
            }

            public RemoteConfigEntry(int id, String value, boolean flag) {
                this.id = id;
                this.value = value;
                this.flag = flag;
            }
        }
    }

    public static final ContentCache.HandlerFactory FACTORY = new ContentCache.HandlerFactory() {
        @Override
        public final ContentCache<?> create(Context context) {
            return new RemoteConfigs();
        }
    };

    public RemoteConfigs() {
        super(RemoteConfigType.SERVICE_CREDENTIALS, 1, "sc");
    }

    public static RemoteConfigs getInstance(Context context) {
        return (RemoteConfigs) getOrCreate(context, RemoteConfigType.SERVICE_CREDENTIALS, FACTORY);
    }

    public static RemoteConfigs get(Context context) {
        return getInstance(context);
    }

    public static RemoteConfigs forApp(Context context) {
        return getInstance(context);
    }

    public static RemoteConfigs forContext(Context context) {
        return getInstance(context);
    }

    public static RemoteConfigs getConfigs(Context context) {
        return getInstance(context);
    }

    public final RemoteConfigSnapshot getSnapshot() {
        return awaitContent();
    }

    /** Runs the task off the main thread once the stored config is read. */
    public final void execute(Runnable task) {
        schedule(task);
    }

    @Override
    public final RemoteConfigSnapshot createEmpty() {
        return new RemoteConfigSnapshot(new SparseArray<>());
    }

    @Override
    public final RemoteConfigSnapshot readContent(ExtendedDataInputStream in) throws IOException {
        return new RemoteConfigSnapshot(in);
    }

    @Override
    public final RemoteConfigSnapshot parseContent(byte[] bytes) throws IOException {
        try (ExtendedDataInputStream in = new ExtendedDataInputStream(new ByteArrayInputStream(bytes))) {
            return new RemoteConfigSnapshot(in);
        }
    }
}

package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.opera.android.PushedContentHandler;
import com.opera.api.Callback;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A remote configuration that the server pushes by its type: the last pushed content is kept in a
 * file of its own and read back at start, and until then (or when there is none) the content is
 * the subclass's empty value. One instance a type and process (getOrCreate).
 */
public abstract class ContentCache<T> implements PushedContentHandler.ContentHandler {
    /** Told on the main thread each time the content is loaded or replaced, and (posted) when added once it is loaded. */
    public interface Listener {
        void onLoadStateChanged(boolean loaded);
    }

    public interface HandlerFactory {
        ContentCache<?> create(Context context);
    }

    public interface Factory {
        ContentCache createCache(Context context);

        void onDone();
    }

    /** The cached state the push channel reads: the version of the content held. */
    /**
     * The content of the page categories cache (VisitStatsTracker): a matcher of domains, and the
     * category id of each of its entries by index.
     */
    public static final class Data {
        public final DomainMatcher matcher;
        public final int[] categoryIds;

        public Data(DomainMatcher matcher, int[] categoryIds) {
            this.matcher = matcher;
            this.categoryIds = categoryIds;
        }
    }

    public static final class VersionToken implements PushedContentHandler.HandlerState {
        public final int version;

        public VersionToken(int version) {
            this.version = version;
        }
    }

    private static final EnumMap<RemoteConfigType, ContentCache<?>> instances = new EnumMap<>(RemoteConfigType.class);
    private static final ExecutorService io = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final RemoteConfigType type;
    /** The format of the stored file; a file of another format is ignored. */
    public final int format;
    public final String fileName;
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> pendingOnLoad = new ArrayList<>();
    private final CountDownLatch loadedLatch = new CountDownLatch(1);
    private File file;
    private volatile T content;
    private volatile VersionToken state;
    private volatile boolean loaded;
    public PushedContentHandler pushHandler;

    public ContentCache(RemoteConfigType type, int format, String fileName) {
        this.type = type;
        this.format = format;
        this.fileName = fileName;
    }

    public static ContentCache<?> getOrCreate(Context context, RemoteConfigType type, HandlerFactory factory) {
        synchronized (instances) {
            ContentCache<?> cache = instances.get(type);
            if (cache == null) {
                Context appContext = context.getApplicationContext();
                cache = factory.create(appContext);
                instances.put(type, cache);
                cache.start(appContext);
            }
            return cache;
        }
    }

    public abstract T createEmpty();

    public abstract T readContent(ExtendedDataInputStream in) throws IOException;

    public abstract T parseContent(byte[] bytes) throws IOException;

    private void start(Context context) {
        file = new File(new File(context.getFilesDir(), "pushed"), fileName);
        content = createEmpty();
        io.execute(this::loadFromFile);
    }

    private void loadFromFile() {
        T stored = null;
        VersionToken storedState = null;
        if (file.exists()) {
            try (ExtendedDataInputStream in = new ExtendedDataInputStream(new FileInputStream(file))) {
                if (in.readInt() == format) {
                    int version = in.readInt();
                    stored = readContent(in);
                    storedState = new VersionToken(version);
                }
            } catch (IOException | RuntimeException e) {
                stored = null;
                storedState = null;
            }
        }
        final T result = stored != null ? stored : createEmpty();
        final VersionToken resultState = storedState;
        mainHandler.post(() -> publish(result, resultState));
    }

    private void publish(T newContent, VersionToken newState) {
        content = newContent;
        state = newState;
        List<Runnable> toRun;
        synchronized (pendingOnLoad) {
            loaded = true;
            toRun = new ArrayList<>(pendingOnLoad);
            pendingOnLoad.clear();
        }
        loadedLatch.countDown();
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        for (Listener listener : listeners) {
            listener.onLoadStateChanged(true);
        }
    }

    public final boolean isLoaded() {
        return loaded;
    }

    /** The content, waiting for the stored one to be read first. */
    public final T awaitContent() {
        if (!loaded && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                loadedLatch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return content;
    }

    public T getContent() {
        return awaitContent();
    }

    public T getData() {
        return awaitContent();
    }

    public T getValue() {
        return awaitContent();
    }

    public T get() {
        return awaitContent();
    }

    /** The same as addListener. */
    public final void register(Listener listener) {
        addListener(listener);
    }

    public final void addListener(Listener listener) {
        listeners.add(listener);
        if (loaded) mainHandler.post(() -> listener.onLoadStateChanged(true));
    }

    public final void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void runWhenLoaded(Runnable runnable) {
        synchronized (pendingOnLoad) {
            if (!loaded) {
                pendingOnLoad.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /** Runs the task off the main thread once the content is loaded. */
    public final void schedule(Runnable task) {
        runWhenLoaded(() -> io.execute(task));
    }

    @Override
    public final PushedContentHandler.HandlerState getCachedState() {
        return state;
    }

    @Override
    public final void attach(PushedContentHandler contentHandler) {
        this.pushHandler = contentHandler;
    }

    @Override
    public final void reload() {
        if (file != null) {
            io.execute(this::loadFromFile);
        }
    }

    /** Takes pushed content: parsed, kept, stored; the callback hears whether it was taken. */
    @Override
    public final void update(RemoteConfigType type, final int version, PushedContentHandler.BytesStream stream, final Callback callback) {
        final byte[] bytes = stream.data;
        io.execute(() -> {
            T parsed;
            try {
                parsed = parseContent(bytes);
                save(version, bytes);
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> callback.onResult2(Boolean.FALSE));
                return;
            }
            final T result = parsed;
            mainHandler.post(() -> {
                publish(result, new VersionToken(version));
                callback.onResult2(Boolean.TRUE);
            });
        });
    }

    private void save(int version, byte[] bytes) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(format);
            out.writeInt(version);
            out.write(bytes);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("Can't replace " + file);
        }
    }
}

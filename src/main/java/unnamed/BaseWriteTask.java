package unnamed;

import com.opera.android.PushedContentHandler;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.io.IOException;

/**
 * A pushed-content handler that writes each update's bytes through write(byte[]) on the
 * background thread and then reports through complete(callback, success) whether that went
 * through (AppInitializer registers its PendingWriteTasks with the PushedContentHandler).
 */
public abstract class BaseWriteTask implements PushedContentHandler.ContentHandler {
    public final Dispatcher2 executor;
    public final Host owner;
    public PushedContentHandler contentHandler;

    public BaseWriteTask(Dispatcher2 dispatcher) {
        this.executor = dispatcher;
        this.owner = dispatcher;
    }

    public void cancel() {
    }

    public abstract void write(byte[] bytes) throws IOException;

    /** Writes the update's bytes in the background, then completes with the outcome. */
    public void start(RemoteConfigType type, int kind, PushedContentHandler.BytesStream s, Callback stream) {
        byte[] data = s.data;
        @SuppressWarnings("unchecked")
        Callback<Boolean> callback = (Callback<Boolean>) stream;
        executor.postOnMain(() -> {
            boolean written;
            try {
                write(data);
                written = true;
            } catch (IOException e) {
                written = false;
            }
            complete(callback, written);
        }).buildAndRun(null);
    }

    /** Hands the outcome to the callback on the main thread. */
    public void complete(Callback<Boolean> cb, boolean success) {
        Boolean result = success;
        MainThread.post(() -> cb.onResult(result));
    }

    @Override
    public PushedContentHandler.HandlerState getCachedState() {
        return null;
    }

    @Override
    public void attach(PushedContentHandler contentHandler) {
        this.contentHandler = contentHandler;
    }

    @Override
    public void reload() {
    }

    @Override
    public void update(RemoteConfigType type, int version, PushedContentHandler.BytesStream bytesStream,
            Callback callback) {
        start(type, version, bytesStream, callback);
    }

    @Override
    public void runWhenLoaded(Runnable runnable) {
        runnable.run();
    }
}

package unnamed;

import com.opera.android.PushedContentHandler;
import com.opera.api.Callback;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PendingWriteTask extends BaseWriteTask {
    public PendingWriteTask(Dispatcher2 dispatcher) {
        super(dispatcher);
    }

    @Override
    public final void cancel() {
        // The session is finished only if this task was still pending. Cancelling twice, or
        // cancelling a task that never started, does not finish it.
        Cache.Session handler = Cache.CURRENT.get();
        if (handler != null && handler.pending.remove(this)) {
            handler.finish();
        }
    }

    @Override
    public final void start(RemoteConfigType type, int kind, PushedContentHandler.BytesStream s, Callback stream) {
        AtomicReference<Cache.Session> current = Cache.CURRENT;
        Cache.Session session = current.get();
        // The first task started without a session creates one and installs it as the shared
        // current session. Later tasks join that session.
        if (session == null) {
            session = new Cache.Session(executor, owner);
            current.set(session);
        }
        // The task is registered in tasks and pending before super.start, so cancel can already
        // find it.
        session.tasks.add(this);
        session.pending.add(this);
        super.start(type, kind, s, stream);
    }

    @Override
    public final void write(byte bytes[]) throws IOException {
        TaskExecutor bus = executor;
        int written;
        try {
            written = writeChunk(bytes);
        } catch (Throwable e) {
            bus.postOnBackground(new TaskRunnable6(0, 0, this)).buildAndRun(null);
            throw e;
        }
        bus.postOnBackground(new TaskRunnable6(written, 0, this)).buildAndRun(null);
    }

    public abstract boolean shouldCache();

    public abstract int writeChunk(byte[] bytes) throws IOException;

    /**
     * With no current session the path is returned unchanged. Otherwise ".btmp" is appended, so
     * "a" becomes "a.btmp", and the path is recorded under this task. The tempFiles lock guards
     * both the map and its path lists.
     */
    public final String tempPath(String s) {
        Cache.Session bus = Cache.CURRENT.get();
        if (bus != null) {
            synchronized (bus.tempFiles) {
                Cache.TempFiles files = (Cache.TempFiles) bus.tempFiles.get(this);
                if (files == null) {
                    files = new Cache.TempFiles();
                    bus.tempFiles.put(this, files);
                }
                s = s + ".btmp";
                files.paths.add(s);
            }
        }
        return s;
    }

    @Override
    public void complete(Callback<Boolean> cb, boolean success) {
        CompletionTask task = new CompletionTask(this, cb, success);
        executor.postOnBackground(task).buildAndRun(null);
    }
}

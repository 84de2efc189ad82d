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
                Cache.TempFiles files = bus.tempFiles.get(this);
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

    /**
     * The pushed-content writes that run together: the first task started opens a session (CURRENT)
     * and later tasks join it. Each task writes its files under temporary paths (tempPath); when
     * the last pending task of the session is done or cancelled, finish() moves every temporary
     * file over its real path and closes the session, so readers never see a half-written set.
     */
    public static final class Cache {
        public static final AtomicReference<Session> CURRENT = new AtomicReference<>();

        /** The temporary paths one task wrote. */
        public static final class TempFiles {
            public final java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        }

        public static final class Session {
            public final Dispatcher2 executor;
            public final Host owner;
            /** Every task that joined the session. */
            public final java.util.ArrayList<PendingWriteTask> tasks = new java.util.ArrayList<>();
            /** The tasks not yet done. */
            public final java.util.Set<PendingWriteTask> pending =
                    java.util.Collections.synchronizedSet(new java.util.HashSet<>());
            /** Each task's temporary files; guarded by itself. */
            public final java.util.HashMap<PendingWriteTask, TempFiles> tempFiles = new java.util.HashMap<>();
            /** The written tasks' results, or-ed together. */
            public int flags;

            public Session(Dispatcher2 executor, Host owner) {
                this.executor = executor;
                this.owner = owner;
            }

            /** Once no task is pending: puts the temporary files in place and ends the session. */
            public final void finish() {
                if (!pending.isEmpty()) {
                    return;
                }
                synchronized (tempFiles) {
                    for (TempFiles files : tempFiles.values()) {
                        for (String path : files.paths) {
                            java.io.File temp = new java.io.File(path);
                            if (temp.exists()) {
                                temp.renameTo(new java.io.File(path.substring(0, path.length() - ".btmp".length())));
                            }
                        }
                    }
                    tempFiles.clear();
                }
                CURRENT.compareAndSet(this, null);
            }
        }
    }
}

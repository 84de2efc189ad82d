/*
 * Hands out task runners by ParseOptions key and posts tasks to them. Keys with flag set get a
 * UI-thread runner built by createMainThreadRunner, and the others get a DefaultTaskRunner. Only
 * keys with level zero have their runner cached in runners and reused on later calls.
 */
package unnamed;

import android.view.Choreographer;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.chromium.base.ThreadUtils;

public final class TaskRunnerFactory implements Scheduler2 {
    public final HashMap runners = new HashMap();

    @Override
    public synchronized void schedule(ParseOptions key, Runnable runnable, long delayMs) {
        TaskRunner5 created;
        // A non-zero level gets a fresh runner on every call, and that runner is never stored.
        boolean hasDelay = key.level != 0;
        if (hasDelay) {
            TaskRunner5 runner;
            if (key.flag) {
                runner = createMainThreadRunner();
            } else {
                runner = new DefaultTaskRunner(key, "TaskRunnerImpl", 0);
                DefaultTaskRunner.prepare();
            }
            runner.postDelayedTask(runnable, delayMs);
            return;
        }
        // Level zero reuses the runner cached for an equal key and creates and caches one on first
        // use.
        TaskRunner5 existing = (TaskRunner5) runners.get(key);
        if (existing == null) {
            if (key.flag) {
                created = createMainThreadRunner();
            } else {
                created = new DefaultTaskRunner(key, "TaskRunnerImpl", 0);
                DefaultTaskRunner.prepare();
            }
            runners.put(key, created);
            existing = created;
        }
        existing.postDelayedTask(runnable, delayMs);
    }

    @Override
    public SequencedRunner find(ParseOptions key) {
        // Unlike schedule, this returns a new runner on every call and caches nothing.
        return key.flag ? createMainThreadRunner() : new DefaultSequencedRunner(key);
    }

    @Override
    public boolean isActive(ParseOptions key) {
        // Reports every key as inactive.
        return false;
    }

    public synchronized UiThreadTaskRunner createMainThreadRunner() {
        // Constructing UiThreadTaskRunner reads Choreographer.getInstance(), which is per thread,
        // so where the construction runs matters.
        Callable<UiThreadTaskRunner> callable = () -> new UiThreadTaskRunner(Choreographer.getInstance());
        Object lock = ThreadUtils.a;
        Object result;
        try {
            FutureTask futureTask = new FutureTask<>(callable);
            // The task runs inline when ThreadUtils.f() is true and is otherwise posted through
            // ThreadUtils.a(); get then blocks until it has run, and the checked exceptions it
            // throws are rethrown wrapped in RuntimeException. Because both methods are
            // synchronized, a schedule call holds the factory lock while it waits.
            if (ThreadUtils.f()) {
                futureTask.run();
            } else {
                ThreadUtils.a().post(futureTask);
            }
            try {
                result = futureTask.get();
            } catch (InterruptedException e) {
                throw new RuntimeException("Interrupted waiting for callable", e);
            }
        } catch (ExecutionException e) {
            throw new RuntimeException("Error occurred waiting for callable", e);
        }
        return (UiThreadTaskRunner) result;
    }
}

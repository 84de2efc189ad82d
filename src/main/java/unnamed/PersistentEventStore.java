/*
 * Persists events under a directory by handing each store, load and clear operation to the task
 * executor. Each method only wraps its arguments and this store in a task and starts it.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersistentEventStore implements EventStore.EventStoreListener {
    public final File directory;
    public final TaskExecutor executor;
    public final Producer<PersistentData> listener;
    public final File persistentDataDir;

    public PersistentEventStore(TaskExecutor taskExecutor, File file, PersistentDataProvider persistentDataProvider) {
        this.executor = taskExecutor;
        this.directory = file;
        this.listener = persistentDataProvider;
        // Persistent data lives in a fixed subdirectory of the given directory, e.g. /data/x gives
        // /data/x/persistent_data.
        this.persistentDataDir = new File(file, "persistent_data");
    }

    @Override
    public final void storeEvent(CacheKey4 key, JsonObjectWrapper json, long time) {
        StoreEventTask task = new StoreEventTask(this, json, time, key);
        this.executor.postRunnable(task).buildAndRun(null);
    }

    @Override
    public final void loadEvents(CacheKey4 key, EventStore.EventQuery query,
            Function1<? super EventStore.EventRecord, Unit> eventListener) {
        // Builds a two-step chain: the adapter over this store and key is submitted with
        // submitMain, and the listener wrapper is submitted with submitBackground and chained
        // after it. The chain is then started once.
        ActionAdapter2 adapter = new ActionAdapter2(key, 1, this);
        TaskExecutor taskRunner = this.executor;
        ChainedTask.ChainBuilder builder = taskRunner.submitMain(adapter);
        builder.chainTo(taskRunner.submitBackground(new ConsumerWrapper(eventListener, 1)));
        builder.buildAndRun(null);
    }

    @Override
    public final void clear() {
        TaskRunner4 task = new TaskRunner4(this, 18);
        this.executor.postRunnable(task).buildAndRun(null);
    }
}

package unnamed;

import android.content.Context;

import java.util.Collection;

/**
 * Reads the backup's named-value store in a task posted to the main thread (ViewTaskRunnable kind 6)
 * while BackupHelper.writeBackup waits on lock; items is set before the waiters are woken.
 */
public final class ItemLoader extends BlockingCall<Collection<Items.Item>> {
    public final Context context;
    public final TaskExecutor executor;
    public Collection<Items.Item> items;

    public ItemLoader(Context context, TaskExecutor executor) {
        this(context, executor, new Load());
    }

    private ItemLoader(Context context, TaskExecutor executor, Load load) {
        super(load);
        load.loader = this;
        this.context = context;
        this.executor = executor;
    }

    /** Runs under lock (BlockingCall): keeps the entries in items and returns them. */
    private static final class Load implements BlockingCall.Computation<Collection<Items.Item>> {
        ItemLoader loader;

        @Override
        public Collection<Items.Item> compute() {
            Collection<Items.Item> all = ItemStore2.INSTANCE.getAll();
            loader.items = all;
            return all;
        }
    }
}

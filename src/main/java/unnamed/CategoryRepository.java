package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * The user's news categories as the category loader keeps them (CategoryLoader): the items in
 * their order, the enabled ones among them, and where the enabled set came from (SyncMode).
 * Changes are made as tasks on taskFactory and run through taskQueue. How the lists are stored is
 * up to the implementation; none is in the project yet.
 */
public abstract class CategoryRepository implements ItemListManager {
    /** Makes the steps that change the repository (a change, then the step that reports it). */
    public final TaskExecutor taskFactory;
    public final TaskQueue taskQueue = new TaskQueue();

    protected CategoryRepository(TaskExecutor taskFactory) {
        this.taskFactory = taskFactory;
    }

    /** Where the enabled set came from. */
    public abstract SyncMode currentSource();

    /** The stored categories that match the three flags, in their stored order. */
    public abstract List<NewsCategory> getCategories(boolean first, boolean second, boolean third);

    /** Stores newItems as the items in their order; oldItems and oldSelected are the stored lists being replaced. */
    public abstract void applyUpdate(List<NewsCategory> oldItems, List<NewsCategory> oldSelected, List<NewsCategory> newItems);

    /** Makes selected the enabled set, as given by source. */
    public abstract void replaceCategories(Collection<NewsCategory> selected, SyncMode source);

    @Override
    public final List getItems(boolean first, boolean second, boolean third) {
        return getCategories(first, second, third);
    }

    @Override
    public final void updateItems(List oldItems, List oldSelected, List newItems) {
        applyUpdate(oldItems, oldSelected, newItems);
    }

    /** Starts each chain handed to it; the chains run on their executor in the order given. */
    public static final class TaskQueue {
        public void enqueue(ChainedTask task) {
            task.execute(null, null);
        }
    }
}

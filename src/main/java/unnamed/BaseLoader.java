package unnamed;

import android.content.Context;

/**
 * Base of the loaders that read or fill the backup's named-value store on the executor
 * (ItemListLoader).
 */
public abstract class BaseLoader {
    public final Context context;
    public final TaskExecutor executor;
    public final ItemStore2 store;

    public BaseLoader(Context context, TaskExecutor executor) {
        this.context = context;
        this.executor = executor;
        this.store = ItemStore2.INSTANCE;
    }
}

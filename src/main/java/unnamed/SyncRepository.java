package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * The live score session's stored cards: changes holds the current list and tells its observers
 * each new one (SessionController publishes it as its items stream).
 */
public final class SyncRepository {
    public final DatabaseProvider database;
    public final TaskExecutor executor;
    public final MutableState<ImmutableList<FeedCard>> changes = new MutableState<>(ImmutableList.of());

    public SyncRepository(DatabaseProvider database, TaskExecutor executor) {
        this.database = database;
        this.executor = executor;
    }
}

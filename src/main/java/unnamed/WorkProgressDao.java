package unnamed;

public final class WorkProgressDao implements WorkProgressStore {

    public final RoomDb database;
    public final WorkProgressInsertAdapter insertAdapter;
    public final WorkProgressDeleteQuery deleteAdapter;
    public final WorkProgressDeleteAllQuery deleteAllAdapter;

    /**
     * All three statements are bound to the same database that this DAO holds.
     */
    public WorkProgressDao(RoomDb database) {
        this.database = database;
        this.insertAdapter = new WorkProgressInsertAdapter(database);
        this.deleteAdapter = new WorkProgressDeleteQuery(database);
        this.deleteAllAdapter = new WorkProgressDeleteAllQuery(database);
    }

}

/*
 * Data access object for WorkProgress rows. It builds its insert, per-id delete and delete-all
 * statements once, all bound to the RoomDatabase passed in.
 */
package unnamed;

public final class WorkProgressDao implements WorkProgressStore {

    public final androidx.room.RoomDatabase database;
    public final WorkProgressInsertAdapter insertAdapter;
    public final WorkProgressDeleteQuery deleteAdapter;
    public final WorkProgressDeleteAllQuery deleteAllAdapter;

    public WorkProgressDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WorkProgressInsertAdapter(database);
        this.deleteAdapter = new WorkProgressDeleteQuery(database);
        this.deleteAllAdapter = new WorkProgressDeleteAllQuery(database);
    }

}

/*
 * Shared Room statement that deletes every row of the WorkProgress table.
 */
package unnamed;

public final class WorkProgressDeleteAllQuery extends androidx.room.SharedSQLiteStatement {

    public WorkProgressDeleteAllQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM WorkProgress";
    }
}

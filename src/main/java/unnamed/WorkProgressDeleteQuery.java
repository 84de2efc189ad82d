/*
 * Shared Room statement that deletes the WorkProgress rows whose work_spec_id equals the value
 * bound at index 1.
 */
package unnamed;

public final class WorkProgressDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public WorkProgressDeleteQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from WorkProgress where work_spec_id=?";
    }
}

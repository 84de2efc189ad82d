/*
 * Room insertion adapter that writes one WorkProgress entity, replacing any row it conflicts with,
 * by binding its id and serialized progress.
 */
package unnamed;

public final class WorkProgressInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public WorkProgressInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object object) {
        WorkProgress entity = (WorkProgress) object;
        // Indexes are 1-based and follow the column order in the query: 1 is work_spec_id and 2 is
        // progress.
        if (entity.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.workSpecId);
        }

        // The progress Data is stored as a byte blob, and a null result is bound as SQL NULL.
        byte[] bytes = androidx.work.Data.toByteArrayInternal(entity.progress);
        if (bytes == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, bytes);
        }
    }
}

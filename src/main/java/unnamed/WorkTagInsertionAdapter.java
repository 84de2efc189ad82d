/*
 * A Room insertion adapter that writes a StringPair2 into the WorkTag table, with first as tag and
 * second as work_spec_id.
 */
package unnamed;

public final class WorkTagInsertionAdapter extends androidx.room.EntityInsertionAdapter {

    public WorkTagInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE turns an insert that hits a constraint conflict into a silent no-op instead of
        // an error.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        StringPair2 workTag = (StringPair2) obj;
        String tag = workTag.first;
        // Statement indexes are 1-based and follow the column order in the query; null strings are
        // bound as SQL NULL.
        if (tag == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tag);
        }
        String workSpecId = workTag.second;
        if (workSpecId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, workSpecId);
        }
    }
}

/*
 * Reads the tags for a work spec through Room with a pooled query, and holds an insertion adapter
 * for the same database.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

public final class WorkTagRepository implements WorkTagSource {

    public WorkTagRepository(androidx.room.RoomDatabase database) {
        this.database = database;
        insertionAdapter = new WorkTagInsertionAdapter(database);
    }

    public final androidx.room.RoomDatabase database;
    public final WorkTagInsertionAdapter insertionAdapter;

    public final ArrayList getTagsForWorkSpec(String str) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A null ID binds NULL, and work_spec_id = NULL matches no row, so the result is empty.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        androidx.room.RoomDatabase db = database;
        // Room's check that this blocking query is not issued from inside a suspending
        // transaction.
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);
        try {
            // The list is sized from the cursor's row count. DISTINCT means each tag appears once,
            // and no rows give an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

/*
 * Room shared statement that deletes every row of excluded_sites; Room reuses the compiled
 * statement between acquire and release calls.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearExcludedSitesQuery extends SharedSQLiteStatement {
    public ClearExcludedSitesQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM excluded_sites";
    }
}

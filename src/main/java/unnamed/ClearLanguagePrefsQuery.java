/*
 * Room shared statement that deletes every row of language_prefs; Room reuses the compiled
 * statement between acquire and release calls.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearLanguagePrefsQuery extends SharedSQLiteStatement {

    public ClearLanguagePrefsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM language_prefs";
    }
}

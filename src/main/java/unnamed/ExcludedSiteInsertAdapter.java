/*
 * Room insertion adapter that writes a NamedKey's name into the url column of excluded_sites, one
 * row per entity.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExcludedSiteInsertAdapter extends EntityInsertionAdapter {
    public ExcludedSiteInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement with an exception.
        return "INSERT OR ABORT INTO `excluded_sites` (`url`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Each entity must be a NamedKey; a null name is stored as SQL NULL.
        String name = ((NamedKey) o).name;
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
    }
}

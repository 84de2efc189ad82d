/*
 * Adds the favorites table, which holds a name for each address, in the step from schema version
 * 11 to 12.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration11To12 extends Migration {

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        String query;
        // Keying by address alone means each address can hold only one name, and inserting a
        // repeated address is a conflict.
        query =
                "CREATE TABLE IF NOT EXISTS `favorites` (" +
                "`name` TEXT NOT NULL, " +
                "`address` TEXT NOT NULL, " +
                "PRIMARY KEY(`address`))";
        database.execSQL(query);
    }
}

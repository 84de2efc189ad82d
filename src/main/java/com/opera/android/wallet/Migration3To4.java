/*
 * Adds a description text column to collectibles in the step from 3 to 4, giving existing rows the
 * empty string.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends Migration {

    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("alter table collectibles add column description text not null default ''");
    }
}

package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds a url text column to collectibles in the step from 7 to 8, giving existing rows the empty
 * string.
 */
public final class Migration7To8 extends Migration {

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("alter table collectibles add column url text not null default ''");
    }
}

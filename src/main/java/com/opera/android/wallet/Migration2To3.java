/*
 * Adds an integer type column to tokens, defaulting to 0, in the step from version 2 to 3.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("alter table tokens add column type integer not null default \"0\"");
    }
}

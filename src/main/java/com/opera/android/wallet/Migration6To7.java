package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Deletes every row from tokens in the step from 6 to 7, leaving the table's schema unchanged.
 */
public final class Migration6To7 extends Migration {

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("delete from tokens");
    }
}

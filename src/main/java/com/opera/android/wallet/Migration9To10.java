package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds a transfer_method text column to tokens in the step from 9 to 10, giving existing rows the
 * empty string.
 */
public final class Migration9To10 extends Migration {

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("alter table tokens add column transfer_method text not null default ''");
    }
}

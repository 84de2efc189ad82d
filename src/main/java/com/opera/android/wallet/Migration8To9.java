package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds a nullable ext_id text column to wallets in the step from 8 to 9, so existing wallets get
 * NULL.
 */
public final class Migration8To9 extends Migration {

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("alter table wallets add column ext_id text");
    }
}

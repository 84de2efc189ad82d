/*
 * Upgrades schema 1 to 2 by adding a non-null iv_metadata column and filling it from each row's
 * existing iv.
 */
package com.opera.android.touch;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration
{
    public Migration1To2()
    {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db)
    {
        // The empty-string default is required because SQLite rejects adding a NOT NULL column
        // without one; the next statement then overwrites it.
        db.execSQL("ALTER TABLE messages ADD COLUMN iv_metadata TEXT NOT NULL DEFAULT ''");
        db.execSQL("UPDATE messages SET iv_metadata = iv");
    }
}

/*
 * Upgrades schema 2 to 3 by adding a nullable local_content column. Existing rows get NULL, which
 * matches the nullable column in the version 4 schema.
 */
package com.opera.android.touch;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration
{
    public Migration2To3()
    {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db)
    {
        db.execSQL("ALTER TABLE messages ADD COLUMN local_content TEXT");
    }
}

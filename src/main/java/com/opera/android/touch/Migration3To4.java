/*
 * Upgrades schema 3 to 4 without changing any columns: every local_content value starting with
 * data: is cleared to NULL, and all other values stay as they are.
 */
package com.opera.android.touch;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends Migration
{
    public Migration3To4()
    {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db)
    {
        db.execSQL("UPDATE messages SET local_content=NULL WHERE local_content LIKE 'data:%'");
    }
}

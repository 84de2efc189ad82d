/*
 * Adds a token_id text column to both tokens and tokens_info in the step from 23 to 24.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration23To24 extends Migration {

    public Migration23To24() {
        super(23, 24);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // A NOT NULL column added by ALTER TABLE needs a non-null default, so existing rows get
        // the empty string.
        final String ALTER_TOKENS =
                "ALTER TABLE tokens ADD COLUMN token_id TEXT NOT NULL DEFAULT ''";

        final String ALTER_INFOS =
                "ALTER TABLE tokens_info ADD COLUMN token_id TEXT NOT NULL DEFAULT ''";

        database.execSQL(ALTER_TOKENS);
        database.execSQL(ALTER_INFOS);
    }
}

/*
 * Empties tokens and tokens_info, then adds a quantization column to each, in the step from 20 to
 * 21.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration20To21 extends Migration {

    public Migration20To21() {
        super(20, 21);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        final String DELETE_TOKENS =
                "DELETE FROM tokens";

        final String DELETE_TOKENS_INFO =
                "DELETE FROM tokens_info";

        final String ALTER_TOKENS =
                "ALTER TABLE tokens ADD COLUMN quantization INTEGER NOT NULL DEFAULT 1";

        final String ALTER_INFOS =
                "ALTER TABLE tokens_info ADD COLUMN quantization INTEGER NOT NULL DEFAULT 1";

        // Deleting first leaves both tables empty when the column is added, so no old row is kept
        // with the default quantization; new rows that omit it still get 1.
        database.execSQL(DELETE_TOKENS);
        database.execSQL(DELETE_TOKENS_INFO);
        database.execSQL(ALTER_TOKENS);
        database.execSQL(ALTER_INFOS);
    }
}

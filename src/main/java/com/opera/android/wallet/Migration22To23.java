/*
 * Deletes accounts whose coin_type is 118 and whose active flag is 0, in the step from 22 to 23.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration22To23 extends Migration {

    public Migration22To23() {
        super(22, 23);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // When foreign keys are enforced, rows in tables that reference accounts with ON DELETE
        // CASCADE are removed along with these accounts.
        final String DELETE_INACTIVE_TONS =
                "delete from accounts where coin_type = 118 and active = 0";

        database.execSQL(DELETE_INACTIVE_TONS);
    }
}

/*
 * Holds the settings for opening a Room database and decides whether a version change needs a
 * migration.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory openHelperFactory;
    public final Context context;
    public final String name;
    public final androidx.room.RoomDatabase.MigrationContainer journalMode;
    public final List<androidx.room.RoomDatabase.Callback> callbacks;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean multiInstanceInvalidation;
    public final boolean allowDowngrade;

    /**
     * recyclePurpose and the multiInstanceInvalidation argument are not stored. The
     * multiInstanceInvalidation field takes useTempTable, and journalMode takes the migration
     * container.
     */
    public DatabaseConfig(Context context,
                          String name,
                          androidx.sqlite.db.SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory,
                          androidx.room.RoomDatabase.MigrationContainer migrationContainer,
                          ArrayList callbacks,
                          boolean multiInstanceInvalidation,
                          int recyclePurpose,
                          Executor queryExecutor,
                          Executor transactionExecutor,
                          boolean useTempTable,
                          boolean allowDowngrade) {
        this.openHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.journalMode = migrationContainer;
        this.callbacks = callbacks;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceInvalidation = useTempTable;
        this.allowDowngrade = allowDowngrade;
    }

    /**
     * Returns false for a downgrade when allowDowngrade is set, and otherwise returns the
     * multiInstanceInvalidation field. For example, going from 3 to 2 with allowDowngrade true
     * gives false, while going from 2 to 3 gives the field's value.
     */
    public final boolean isMigrationRequired(int fromVersion, int toVersion) {
        return !(fromVersion > toVersion && allowDowngrade) && multiInstanceInvalidation;
    }
}

package unnamed;

import android.content.Context;

public final class SupportSqliteFactory implements androidx.sqlite.db.SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public SupportSqliteFactory(Context context) {
        this.context = context;
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration) {
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context);
        // Builds a new configuration from context, copying only name and callback and keeping the
        // database out of backups. Other settings of the given configuration are not carried over.
        builder.name(configuration.name)
                .callback(configuration.callback)
                .noBackupDirectory(true);
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }
}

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
        // Builds a new configuration from context, copying only b and c and setting d to true.
        // Other settings of the given configuration are not carried over.
        builder.name(configuration.b)
                .b(configuration.c)
                .d(true);
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }
}

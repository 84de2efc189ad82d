package unnamed;

import android.content.Context;

public final class SupportSqliteFactory implements androidx.sqlite.db.a.c {
    public final Context context;

    public SupportSqliteFactory(Context context) {
        this.context = context;
    }

    @Override
    public androidx.sqlite.db.a a(androidx.sqlite.db.a.b configuration) {
        androidx.sqlite.db.a.b.a_2 builder = androidx.sqlite.db.a.b.a(context);
        // Builds a new configuration from context, copying only b and c and setting d to true.
        // Other settings of the given configuration are not carried over.
        builder.c(configuration.b)
                .b(configuration.c)
                .d(true);
        return new androidx.sqlite.db.framework.c().a(builder.a());
    }
}

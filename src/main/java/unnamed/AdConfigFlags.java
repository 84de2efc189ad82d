package unnamed;

import android.content.Context;

/** Configuration flags of the ads client, set up once from the context before they are read. */
public final class AdConfigFlags {
    /** Whether AdLoader2 loads on AdExecutors.BACKGROUND (with AdFeatureFlags.loadInBackground). */
    public static final AdFlag backgroundLoading = new AdFlag("background_loading", Boolean.FALSE);

    public static volatile Context appContext;

    private AdConfigFlags() {
    }

    /** Keeps the application context the flags are read for; later calls change nothing. */
    public static void initialize(Context context) {
        if (appContext == null && context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }
}

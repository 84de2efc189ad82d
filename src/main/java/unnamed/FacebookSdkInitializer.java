package unnamed;

import android.content.Context;

/** Readies the social sign-in for the application: keeps its application context, once. */
public final class FacebookSdkInitializer {
    public static volatile Context applicationContext;

    public static synchronized void ensureInitialized(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }
}

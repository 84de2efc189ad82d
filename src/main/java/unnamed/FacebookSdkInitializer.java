package unnamed;

import android.content.Context;

/**
 * Readies the social sign-in for the application: from here on its application context is known
 * to AppContext (the application sets it at start; a sign-in started earlier sets it here).
 */
public final class FacebookSdkInitializer {
    public static synchronized void ensureInitialized(Context context) {
        if (AppContextHolder.context == null) {
            AppContextHolder.context = context.getApplicationContext();
        }
    }
}

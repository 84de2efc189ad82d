/*
 * Opens one app-wide shared preferences file, under a fixed name and in private mode (mode 0), and
 * keeps it in preferences for callers to use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccessTokenStore {
    public final SharedPreferences preferences;

    public AccessTokenStore() {
        Context appContext = AppContext.get();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
        new Placeholder();
        this.preferences = sharedPreferences;
    }

    public static final class Placeholder {
    }
}

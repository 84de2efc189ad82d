/*
 * Holds the app-private SharedPreferences file used by the Facebook access-token manager, opened
 * when the object is created.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class FacebookTokenPrefs {
    public final SharedPreferences tokenPreferences = AppContext.getContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
}

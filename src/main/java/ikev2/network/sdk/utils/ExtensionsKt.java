/*
 * Opens the app-private preferences file named by PREFERENCES, which the preference helpers in
 * this package read and write.
 */
package ikev2.network.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class ExtensionsKt {
    public static final String PREFERENCES = "preferences";

    public static final SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlefen.Leanplum;
import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

import java.util.UUID;

/**
 * Provides a user ID for Braze, stored in the "appboy-manager" preferences.
 *
 * Reading and creating the ID is synchronized.
 */
public final class UserIdProvider {

    public final Context context;
    public final Object lock = new Object();
    public final SharedPreferencesSupplier preferences;

    /**
     * Always throws. Instances must be built with the application.
     */
    public UserIdProvider() {
        throw null;
    }

    public UserIdProvider(OperaApplication application) {
        preferences = PrefsUtil.create(application, MainThread.removeCallbacks, "appboy-manager");
        context = application.getApplicationContext();

        Leanplum.addStartResponseHandler(
                new StartResponseListener(this));
    }

    /**
     * Returns the stored ID, creating and storing one on first use, so later calls return the same
     * value. The lock keeps two concurrent first calls from storing different IDs.
     */
    public final String getUserId() {
        SharedPreferences preferences = this.preferences.get();
        synchronized (lock) {
            String userId = preferences.getString("user_id", null);
            if (userId != null) {
                return userId;
            }

            // Fall back to the last user known to the Appboy SDK, else create a new ID.
            userId = context.getSharedPreferences("com.appboy.offline.storagemap", Context.MODE_PRIVATE)
                    .getString("last_user", null);
            if (userId == null) {
                userId = UUID.randomUUID().toString();
            }

            // apply() writes to disk asynchronously but updates the in-memory preferences at once,
            // so the next call finds the ID.
            preferences.edit().putString("user_id", userId).apply();
            return userId;
        }
    }

}

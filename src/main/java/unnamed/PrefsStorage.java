package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The sign-in preferences file: the default account and the options it was signed in with, kept as
 * JSON under keys suffixed by the default account's id. One instance a process; lock guards every
 * read and write.
 */
public final class PrefsStorage {
    private static final ReentrantLock instanceLock = new ReentrantLock();
    private static PrefsStorage instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;
    /** The saved account's JSON, as last loaded (null when none is saved). */
    public String savedAccount;
    /** The saved sign-in options' JSON, as last loaded (null when none are saved). */
    public String savedOptions;

    public PrefsStorage(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static PrefsStorage getInstance(Context context) {
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new PrefsStorage(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /** Loads the default account's saved JSON (null when no account is saved). */
    public String loadSavedAccount() {
        return savedAccount = readForDefault("googleSignInAccount");
    }

    /** Loads the default account's saved sign-in options JSON (null when none are saved). */
    public String loadSavedOptions() {
        return savedOptions = readForDefault("googleSignInOptions");
    }

    private String readForDefault(String prefix) {
        lock.lock();
        try {
            String id = prefs.getString("defaultGoogleSignInAccount", null);
            if (id == null || id.isEmpty()) {
                return null;
            }
            return prefs.getString(prefix + ":" + id, null);
        } finally {
            lock.unlock();
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Preferences files loaded off the main thread: the file is opened on the executor's background
 * thread and the migrations run on it there, in order; get() on the supplier waits for the file.
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    public static SharedPreferencesSupplier create(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        SharedPreferencesSupplier supplier = new SharedPreferencesSupplier(context.getApplicationContext(), name);
        executor.postOnMain(() -> {
            SharedPreferences prefs = supplier.get();
            for (PrefsMigration migration : migrations) {
                migration.migrate(prefs);
            }
        }).buildAndRun(null);
        return supplier;
    }

    public static SharedPreferencesSupplier createSupplier(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        return create(context, executor, name, migrations);
    }

    public static SharedPreferencesSupplier createPrefs(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        return create(context, executor, name, migrations);
    }

    public static SharedPreferencesSupplier createPrefsSupplier(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        return create(context, executor, name, migrations);
    }

    public static SharedPreferencesSupplier load(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        return create(context, executor, name, migrations);
    }

    public static SharedPreferencesSupplier loadWithCallback(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        return create(context, executor, name, migrations);
    }

    public static SharedPreferencesSupplier open(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        return create(context, executor, name, migrations);
    }

    public static SharedPreferencesSupplier getPrefs(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        return create(context, executor, name, migrations);
    }

    public static SharedPreferencesSupplier getPreferences(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        return create(context, executor, name, migrations);
    }

    public static SharedPreferencesSupplier supplierFor(Context context, TaskExecutor executor, String name,
            PrefsMigration... migrations) {
        return create(context, executor, name, migrations);
    }

    /** The stored set, or fallback when there is none; the stored set itself must not be changed. */
    public static Set<String> getStringSet(SharedPreferences prefs, String key, Set<String> fallback) {
        return prefs.getStringSet(key, fallback);
    }

    /** A copy of the stored set (empty when there is none) that the caller may change and store back. */
    public static Set<String> getMutableStringSet(SharedPreferences prefs, String key) {
        Set<String> stored = prefs.getStringSet(key, null);
        return stored == null ? new HashSet<>() : new HashSet<>(stored);
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Writes the value at once (synchronously), for values that must survive a crash right after. */
    public static void putPersistent(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public static void remove(SharedPreferences prefs, String key) {
        prefs.edit().remove(key).apply();
    }

    public static void removeKey(SharedPreferences prefs, String key) {
        remove(prefs, key);
    }
}

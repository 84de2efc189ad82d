package unnamed;

import android.content.Context;

/** A named preferences file, read through its lazily loaded supplier. */
public final class PrefsProvider2 {
    public final SharedPreferencesSupplier preferences;

    public PrefsProvider2(Context context, TaskExecutor executor, String name) {
        this.preferences = PrefsUtil.createPrefs(context, executor, name);
    }
}

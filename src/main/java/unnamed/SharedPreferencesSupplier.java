/*
 * Supplies the SharedPreferences file with the stored name, opened through the stored Context when
 * create runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesSupplier extends LazyValue<SharedPreferences>
        implements LazySupplier<SharedPreferences> {
    public final Context context;
    public final String name;

    public SharedPreferencesSupplier(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    @Override
    public final SharedPreferences create() {
        return context.getSharedPreferences(name, 0);
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

/**
 * A preferences file read from disk on an executor ahead of its first use; get() waits for the
 * read when it hasn't finished.
 */
public final class LazyPreferences implements Provider4<SharedPreferences> {
    public final LazyValue<SharedPreferences> supplier;

    public LazyPreferences(Context context, Executor executor, String name) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.supplier = new LazyValue<>(() -> app.getSharedPreferences(name, Context.MODE_PRIVATE));
        executor.execute(supplier::get);
    }

    @Override
    public SharedPreferences get() {
        return supplier.get();
    }
}

/*
 * Callable that opens the "google_sdk_flags" shared preferences in private mode (0) on whichever
 * thread calls it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SdkFlagsPrefsCallable implements Callable {
    public final Context context;

    public SdkFlagsPrefsCallable(Context context) {
        this.context = context;
    }

    @Override
    public Object call() throws Exception {
        return this.context.getSharedPreferences("google_sdk_flags", 0);
    }
}

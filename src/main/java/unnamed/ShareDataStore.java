package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the user shared to: each chosen share target ("package:class", ShareChooserFragment) is
 * counted in the "share_targets" preferences.
 */
public final class ShareDataStore {
    public final Context context;
    public final Dispatcher2 dispatcher;

    public ShareDataStore(Context context, Dispatcher2 dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }

    /** Counts one more share to the target. */
    public final void recordTarget(String target) {
        SharedPreferences prefs = context.getSharedPreferences("share_targets", Context.MODE_PRIVATE);
        prefs.edit().putInt(target, prefs.getInt(target, 0) + 1).apply();
    }
}

package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AppContextHolder {
    /** The application's context, set once as the application attaches. */
    public static Context context;

    /** The application's default preferences, read on first use (after the context is set). */
    public static final class Prefs {
        public static final SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
    }

	// Fields
    public final CopyOnWriteArraySet listeners;
    /**
     * volatile makes a context set on one thread visible to readers on other threads without
     * locking.
     */
    public volatile Context appContext;

    public AppContextHolder() {
        super();
        // The copy-on-write set lets listeners be iterated while others are added or removed.
        listeners = new CopyOnWriteArraySet();
    }

    /** The activity the context is, or wraps; null if none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Registers the receiver for broadcasts sent from this app only, where the platform allows choosing. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the system lets the app post notifications, read again each time one of the app's
 * activities resumes (the user may have changed it in the system settings meanwhile). Listeners
 * are told (onLoadStateChanged(true)) when it changes. One instance a process.
 */
public final class NotificationSettingsCache implements Application.ActivityLifecycleCallbacks {
    /** The cached settings. */
    public static final class State {
        public final boolean notificationsEnabled;

        public State(boolean notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof State && ((State) other).notificationsEnabled == notificationsEnabled;
        }

        @Override
        public int hashCode() {
            return notificationsEnabled ? 1 : 0;
        }
    }

    private static NotificationSettingsCache instance;

    private final Context context;
    private final CopyOnWriteArrayList<ContentCache.Listener> listeners = new CopyOnWriteArrayList<>();
    private State value;

    private NotificationSettingsCache(Context context) {
        this.context = context;
        this.value = read();
    }

    public static synchronized NotificationSettingsCache get(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new NotificationSettingsCache(app);
            ((Application) app).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public State getValue() {
        return value;
    }

    public void addListener(ContentCache.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(ContentCache.Listener listener) {
        listeners.remove(listener);
    }

    /** Reads the system setting again and tells the listeners if it changed. */
    public void refresh() {
        State current = read();
        if (!current.equals(value)) {
            value = current;
            for (ContentCache.Listener listener : listeners) {
                listener.onLoadStateChanged(true);
            }
        }
    }

    private State read() {
        return new State(NotificationManagerCompat.from(context).areNotificationsEnabled());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        refresh();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

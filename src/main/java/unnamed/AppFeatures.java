package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Which news feed the start page shows: none while news is switched off in the settings,
 * otherwise the backend stored under "news_backend" (until one is stored, the one the app ships with,
 * R.integer.news_backend_default). Listeners
 * hear of every change.
 */
public final class AppFeatures implements SettingsListener {
    public static final String BACKEND_KEY = "news_backend";

    public interface Listener {
        void onFeedModeChanged(FeedMode mode);
    }

    public final Context context;
    public final Executor executor;
    public final SettingsManager settings;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public FeedMode mode = FeedMode.None;
    public boolean loaded;

    public AppFeatures(Context context, Executor executor, SettingsManager settings) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        settings.addListener(this);
    }

    /** The mode for the application the context belongs to. */
    public static FeedMode getMode(Context context) {
        AppFeatures features = OperaApplication.fromContext(context).getAppFeatures();
        features.ensureLoaded();
        return features.mode;
    }

    public final void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    /** Works the mode out once, if nothing has yet. */
    public final void ensureLoaded() {
        if (!this.loaded) {
            refresh();
        }
    }

    /** The same as ensureLoaded (CategoryListLoader's name): the mode is known afterwards. */
    public final void update() {
        ensureLoaded();
    }

    /** Works the mode out again and tells the listeners when it changed. */
    public final void refresh() {
        this.loaded = true;
        FeedMode newMode = computeMode();
        if (newMode == this.mode) {
            return;
        }
        this.mode = newMode;
        for (Listener listener : this.listeners) {
            listener.onFeedModeChanged(newMode);
        }
    }

    private FeedMode computeMode() {
        if (!this.settings.isNewsfeedEnabled()) {
            return FeedMode.None;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        int code = prefs.getInt(BACKEND_KEY, this.context.getResources().getInteger(com.browser.operb.R.integer.news_backend_default));
        for (FeedMode candidate : FeedMode.values()) {
            if (candidate.code == code) {
                return candidate;
            }
        }
        return FeedMode.None;
    }

    @Override
    public final void onSettingChanged(String key) {
        if ("enable_newsfeed".equals(key)) {
            refresh();
        }
    }

    /** As addListener (the settings snapshotter's feed mode observer). */
    public final void addObserver(Listener listener) {
        addListener(listener);
    }

    /** As removeListener. */
    public final void removeObserver(Listener listener) {
        removeListener(listener);
    }
}

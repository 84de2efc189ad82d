package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;

/**
 * Loads the sponsored suggestions of the start page's favorites row, at most targetLimit of them,
 * into liveData. stateSource tells whether there are suggestions to show; the size of the last
 * list is kept under "last_known_count" (read back as the row's expected size while loading).
 */
public final class SuggestionsLoader {
    /** Where the suggestions come from (the sponsored sites server); called off the main thread. */
    public interface Source {
        ImmutableList<CacheKey3> fetch(int limit) throws Exception;
    }

    /** The loader's preferences. */
    public static final class Settings {
        public final LazyValue<SharedPreferences> preferences;

        public Settings(LazyValue<SharedPreferences> preferences) {
            this.preferences = preferences;
        }
    }

    public static final class Store {
        public final Settings settings;

        public Store(Settings settings) {
            this.settings = settings;
        }
    }

    public static final class PreferencesOwner {
        public final Provider4<Store> storeProvider;

        public PreferencesOwner(Provider4<Store> storeProvider) {
            this.storeProvider = storeProvider;
        }
    }

    public final ValueLiveData<ImmutableList<CacheKey3>> liveData = new ValueLiveData<>();
    public final MutableLiveData<Boolean> stateSource = new MutableLiveData<>(Boolean.FALSE);
    public final PreferencesOwner preferencesOwner;
    public final TaskExecutor executor;
    public final Source source;
    /** The load under way; null when none. */
    public CancelableTask<Void, Void> pendingTask;
    /** How many suggestions the row has room for; 0 until the row is laid out (no load then). */
    public int targetLimit;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SuggestionsLoader(Context context, TaskExecutor executor, Source source) {
        final Context appContext = context.getApplicationContext();
        final Store store = new Store(new Settings(new LazyValue<SharedPreferences>() {
            @Override
            public SharedPreferences create() {
                return appContext.getSharedPreferences("sponsored_suggestions", 0);
            }
        }));
        this.preferencesOwner = new PreferencesOwner(() -> store);
        this.executor = executor;
        this.source = source;
    }

    /** Starts a load unless one is under way or the row has no room yet. */
    public final void load() {
        if (pendingTask != null || targetLimit == 0) {
            return;
        }
        final int limit = targetLimit;
        final CancelableTask<Void, Void>[] holder = new CancelableTask[1];
        holder[0] = new CancelableTask<>(() -> executor.postOnMain(() -> {
            ImmutableList<CacheKey3> result;
            try {
                result = source.fetch(limit);
            } catch (Exception e) {
                result = null;
            }
            final ImmutableList<CacheKey3> list = result;
            mainHandler.post(() -> deliver(holder[0], list, limit));
        }).buildAndRun(null));
        pendingTask = holder[0];
        holder[0].run();
    }

    /** Loads again; a forced reload drops the load under way. */
    public final void reload(boolean force) {
        if (pendingTask != null && force) {
            pendingTask.cancel(false);
            pendingTask = null;
        }
        load();
    }

    private void deliver(CancelableTask<Void, Void> task, ImmutableList<CacheKey3> list, int limit) {
        // A load cancelled (on pause or by a forced reload) delivers nothing.
        if (pendingTask != task || task.cancelled) {
            return;
        }
        pendingTask = null;
        if (list == null) {
            return;
        }
        ImmutableList<CacheKey3> items = list.size() > limit ? list.subList(0, limit) : list;
        preferencesOwner.storeProvider.get().settings.preferences.get().edit()
                .putInt("last_known_count", items.size()).apply();
        liveData.setValue(items);
        stateSource.setValue(!items.isEmpty());
    }
}

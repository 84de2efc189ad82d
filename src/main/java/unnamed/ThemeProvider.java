package unnamed;

// The theme provider held by ServiceLocator.ThemeProviderHolder.
public final class ThemeProvider {

    /** Told how a wallpaper load ended: loaded, or failed (DispatchCallback5 kind 9). */
    public interface Listener {
        void onSuccess(com.opera.android.wallpaper.LoadResult.Loaded result);

        void onFailure();
    }

    /**
     * A value setter that can be cancelled: apply hands the value to its target unless cancel()
     * came first (DispatchCallback kind 1 applies an outcome's value or its fallback string).
     */
    public static class ThemeSetter<T> {
        public final com.opera.api.Callback<T> target;
        public boolean cancelled;

        public ThemeSetter(com.opera.api.Callback<T> target) {
            this.target = target;
        }

        public void cancel() {
            cancelled = true;
        }

        public void apply(T value) {
            if (!cancelled && target != null) {
                target.onResult(value);
            }
        }
    }

    /** No flags set (SwitchCallback4 kind 4 reads it as its starting flags). */
    public static final int NO_FLAGS = 0;

    /** The name of the theme waiting to be loaded, or null. */
    public String pendingTheme;

    /** Told when a theme load starts. */
    public ThemeLoadTracker listener;

    /** The clock load starts are stamped with. */
    public TimeSource timeSource = new TimeSource() {
    };

    /** Leaves the provider with no theme pending (a request answered with no theme name). */
    public static void reset(ThemeProvider provider) {
        provider.pendingTheme = null;
    }

    /** One request for a theme name; its answer is dropped once cancelled. */
    public static final class Request {
        public final ThemeProvider owner;
        public boolean cancelled;

        public Request(ThemeProvider owner) {
            this.owner = owner;
        }

        public void cancel() {
            cancelled = true;
        }
    }

    /**
     * Starts making the pending theme (DispatchRunnable8 kind 0): the listener hears of the load's
     * start, stamped by the provider's clock. Nothing happens while no theme is pending.
     */
    public void createTheme() {
        if (pendingTheme != null && listener != null) {
            listener.onLoadStarted(timeSource.now());
        }
    }

    /** The wall clock the renewal answer is stamped with (a CompositeHandler, set by the maker). */
    public TimeSource clock;

    /** The preferences file "last_extend_response" is kept in (set by the maker). */
    public PrefsProvider2 prefs;

    /** The state value last handed to updateState (null: to be read again). */
    public Object state;

    /** Whether an update has been scheduled since the last one ran. */
    public boolean updateScheduled;

    /** Takes the given state (SwitchCallback4 kind 4 hands null: the state is to be read again). */
    public final void updateState(Object newState) {
        this.state = newState;
    }

    /** Marks an update as due. */
    public final void scheduleUpdate() {
        this.updateScheduled = true;
    }

    /** Loads a theme by its name (ResultHandler4 kind 1 hands it to a Fetcher); none until one is set. */
    public Mapper<String, Object> loader;

    /**
     * Fetches one theme by name through the loader and hands the result (null without a loader)
     * to callback; sources are what the request offered the theme from (kept for the loader's
     * owner).
     */
    public static final class Fetcher {
        public final String name;
        public final Mapper<String, Object> loader;
        public final Iterable sources;
        public final Mapper callback;

        public Fetcher(String name, Mapper<String, Object> loader, Iterable sources, Mapper callback) {
            this.name = name;
            this.loader = loader;
            this.sources = sources;
            this.callback = callback;
        }

        public void start() {
            Object theme = loader == null ? null : loader.apply(name);
            callback.apply(theme);
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The news feed backend the feed is served from, as a cached value: while the feed is enabled
 * and the profile is in news feed mode it is the news server (kind 1) at the host the "newsfeed"
 * preferences name (a stand-in server is pointed at by that setting); otherwise there is none
 * (null). The users (UserIdLoader, then the category, city and article loaders) observe it and
 * are told when it is cleared; reload()/refresh() drop it so it is worked out again.
 */
public final class FeedManager extends CachedValueHolder<FeedBackend> implements AppFeatures.Listener {
    public static final String PREFS_NAME = "newsfeed";
    public static final String HOST_KEY = "host";
    public static final String DEFAULT_HOST = "https://news-api.example";

    /** Hears the feed settings' state for one manager until it is detached (MultiCallback3). */
    public static final class Listener {
        public final FeedManager outer;
        public boolean detached;

        public Listener(FeedManager outer) {
            this.outer = outer;
        }

        public final void detach() {
            detached = true;
        }
    }

    /** A deferred refresh of one manager's backend (DispatchRunnable5 kind 21). */
    public static final class UpdateTask {
        public final FeedManager manager;

        public UpdateTask(FeedManager manager) {
            this.manager = manager;
        }

        public final void execute() {
            manager.refresh();
        }
    }

    public final Context context;
    public final AppFeatures featureSettings;
    public final SettingsHost settingsHost;
    public final ImageLoader imageLoader;
    public final RecommendationLoader recommendationLoader;
    public final FeedFactory2 feedFactory;
    public final GateKeeper reporter;
    public final StringToken communicationDelegate;
    /** The last feed state the settings gave (MultiCallback3 sets it). */
    public final MutableLiveData<FeedState> stateHolder = new MutableLiveData<>();
    /** Whether the news feed is on at all (NewsFacade copies its flag here). */
    public boolean enabled = true;

    public FeedManager(Context context, AppFeatures featureSettings, SettingsHost settingsHost,
            NetworkStateNotifier notifier, ImageLoader imageLoader,
            RecommendationLoader recommendationLoader, FeedFactory2 feedFactory,
            GateKeeper reporter, StringToken communicationDelegate) {
        super(notifier);
        this.context = context.getApplicationContext();
        this.featureSettings = featureSettings;
        this.settingsHost = settingsHost;
        this.imageLoader = imageLoader;
        this.recommendationLoader = recommendationLoader;
        this.feedFactory = feedFactory;
        this.reporter = reporter;
        this.communicationDelegate = communicationDelegate;
        featureSettings.addListener(this);
    }

    @Override
    public final Cancelable load(Callback2<FeedBackend> listener) {
        featureSettings.ensureLoaded();
        FeedBackend backend = null;
        if (enabled && featureSettings.mode == FeedMode.NewsFeed) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            try {
                URL url = new URL(prefs.getString(HOST_KEY, DEFAULT_HOST));
                backend = new FeedBackend(1, new FeedServer(url), System.currentTimeMillis(), null, null);
            } catch (MalformedURLException e) {
                // A bad host setting leaves the feed without a backend.
                backend = null;
            }
        }
        listener.onResult(backend);
        return () -> { };
    }

    /** Registers an observer of the backend; a loaded value reaches it at once. */
    public final void addObserver(Observer2<FeedBackend> observer) {
        observe(observer);
    }

    /** Drops the backend so the observers hear of it and it is worked out again. */
    public final void refresh() {
        clear();
    }

    /** As refresh(): the feed settings changed (NewsFacade). */
    public final void reload() {
        clear();
    }

    @Override
    public final void onFeedModeChanged(FeedMode mode) {
        reload();
    }
}

/*
 * Central access point for the news feature: it lazily builds one shared recommendation store and,
 * on demand, the local, news feed and legacy backends, all sharing the same network-state notifier
 * and dispatcher. getBackend picks among them by the ordinal of the profile's feed mode. Each new
 * backend's load tracker is added to a weakly held Broadcaster, which passes load events on to
 * every registered tracker. The uiBridge lifecycle observer flips the notifier's active flag on
 * start and stop, and detachFrom removes it and the news feed backend's hooks from the current
 * owner.
 */
package com.opera.android.news;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.opera.android.OperaApplication;
import com.opera.android.feed.FeedBinder;
import com.opera.android.feed.FeedController;
import com.opera.android.news.newsfeed.NewsFeedBackend;
import com.opera.android.ui.UiBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.ActionBarHost;
import unnamed.AppFeatures;
import unnamed.CityEntry;
import unnamed.ComponentSupplier;
import unnamed.DeepLinkRouter;
import unnamed.Dispatcher2;
import unnamed.FeedFactory2;
import unnamed.FeedItemData;
import unnamed.FeedManager;
import unnamed.FeedMode;
import unnamed.HttpCookieStoreBase;
import unnamed.ImageProvider;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadTask;
import unnamed.LabelSource;
import unnamed.LocalFeedCallback;
import unnamed.LocalNewsBackend;
import unnamed.NetworkStateNotifier;
import unnamed.NewsSupplier;
import unnamed.OfeedManager;
import unnamed.RecommendationLoader;
import unnamed.RemoteConfigs;
import unnamed.Observer2;
import unnamed.TaskExecutor;
import unnamed.StringToken;
import unnamed.ValueLiveData;

public final class NewsFacade {

    /**
     * The dispatcher given to the constructor, handed to every backend as it is built.
     */
    @NonNull
    public final TaskExecutor config;
    @NonNull
    public final Context appContext;
    /**
     * Built on the first getFeedStore call and then passed to each backend, so all of them share
     * one store.
     */
    @Nullable
    public RecommendationLoader feedStore;
    @Nullable
    public NewsFeedBackend newsFeedBackend;
    @Nullable
    public LocalNewsBackend localBackend;
    @Nullable
    public OfeedManager legacyBackend;

    /**
     * Read only when the news feed backend is first built, where it is copied into that backend's
     * feed manager.
     */
    public boolean feedEnabled;
    /**
     * Starts as null; onUserIdChanged posts each new user id into it.
     */
    public final ValueLiveData<String> queries = new ValueLiveData<>(null);
    /**
     * Held weakly, so registerBackend skips trackers once no other code holds the Broadcaster; it
     * starts empty, so backends these getters build before one is set are not registered.
     */
    public WeakReference<Broadcaster> listenerRef = new WeakReference<>(null);
    @NonNull
    public final NetworkStateNotifier observers;

    public final UiBridge uiBridge = new UiBridge() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            // Only the inactive-to-active transition notifies, so a repeated onStart does nothing.
            // Listeners are walked over a copy of the set, so one may add or remove itself inside
            // onStateChanged.
            if (!observers.active) {
                observers.active = true;
                for (Iterator iterator = new HashSet<>(observers.listeners).iterator(); iterator.hasNext();) {
                    NetworkStateNotifier.Listener listener = (NetworkStateNotifier.Listener) iterator.next();
                    listener.onStateChanged(true);
                }
            }
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            // Mirrors onStart: only an active-to-inactive transition notifies listeners, again
            // over a copy.
            if (observers.active) {
                observers.active = false;
                for (Iterator iterator = new HashSet<>(observers.listeners).iterator(); iterator.hasNext();) {
                    NetworkStateNotifier.Listener listener = (NetworkStateNotifier.Listener) iterator.next();
                    listener.onStateChanged(false);
                }
            }
            // Per-feed cleanup runs only once the app's feed controller has been made; before
            // that there is no feed to clean up, and detaching stops after the notification.
            OperaApplication application = OperaApplication.fromContext(appContext);
            if (!application.feedControllerHolder.lazy.isAvailable()) {
                return;
            }
            // The supplier yields the app's feed controller; every feed in its cache gets the
            // cleanup call.
            FeedController controller = (FeedController) new ComponentSupplier(application, 6).get();
            for (FeedBinder feed : (Collection<FeedBinder>) controller.feedCache.values()) {
                feed.onDeprecatedCleanup();
            }
        }
    };
    public final StringToken stringToken = new StringToken();
    /** The news settings the city pickers write to: selectedCity is the city last picked. */
    public static final class Settings {
        public final MutableLiveData<CityEntry> selectedCity = new MutableLiveData<>();
    }

    public final Settings settings = new Settings();

    @NonNull
    public Settings getSettings() {
        return settings;
    }

    /**
     * Lifecycle owner the facade is attached to, if any; getNewsFeedBackend hooks that backend
     * into its lifecycle, and detachFrom clears it.
     */
    @Nullable
    public LifecycleOwner owner;

    public NewsFacade(@NonNull Context context, @NonNull Dispatcher2 dispatcher) {
        appContext = context.getApplicationContext();
        config = dispatcher;
        observers = new NetworkStateNotifier();
    }

    /** The news user id is published to queries each time the news backend reports it. */
    public void onUserIdChanged(String userId) {
        // postValue lets this be called from any thread; LiveData delivers on the main thread, and
        // ids posted in quick succession can collapse to the last one.
        queries.postValue(userId);
    }

    public void subscribe(@NonNull Observer2<LabelSource> observer) {
        // Builds the store on first use, so subscribing alone creates it.
        getFeedStore().observe(observer);
    }

    @NonNull
    public RecommendationLoader getFeedStore() {
        if (feedStore == null) {
            feedStore = new RecommendationLoader(appContext, observers);
        }

        return feedStore;
    }

    @Nullable
    public HttpCookieStoreBase getBackend() {
        // Settings are loaded before the mode is read. Ordinal 1 maps to the local backend, 2 to
        // the news feed backend and 3 to the legacy backend; any other ordinal, such as 0, returns
        // null and builds no backend.
        AppFeatures settings = OperaApplication.fromContext(appContext).getProfileSettings();
        settings.ensureLoaded();
        switch (settings.mode.ordinal()) {
            case 1:
                return getLocalBackend();

            case 2:
                return getNewsFeedBackend();

            case 3:
                return getLegacyBackend();

            default:
                return null;
        }
    }

    /** The category feed's categories (FeedBackend ordinal 1), made on first use. */
    public unnamed.CategoryManager categoryManager;

    @NonNull
    public unnamed.CategoryManager getCategoryManager() {
        // Built once and reused; it shares the notifier with the backends.
        if (categoryManager == null) {
            categoryManager = new unnamed.CategoryManager(observers);
        }
        return categoryManager;
    }

    /** The news backend the feed is served from now (the news feed backend's feed manager's value); null while not loaded. */
    @Nullable
    public unnamed.FeedBackend getFeedBackend() {
        return getNewsFeedBackend().feedManager.value;
    }

    /** The discover feed (FeedBackend ordinal 2): the news feed backend, which shows a category on selectCategory. */
    @NonNull
    public NewsFeedBackend getDiscoverManager() {
        return getNewsFeedBackend();
    }

    /** The RSS feed (FeedBackend ordinal 3): the legacy backend. */
    @NonNull
    public OfeedManager getRssManager() {
        return getLegacyBackend();
    }

    @NonNull
    public OfeedManager getLegacyBackend() {
        if (legacyBackend == null) {
            // getFeedStore runs first and may build the shared store; the new backend is
            // registered with the broadcaster right away.
            legacyBackend = new OfeedManager(appContext, config, observers, getFeedStore(), new NewsSupplier(this));
            registerBackend(legacyBackend);

            if (owner != null) {
                owner.getLifecycle();
            }
        }

        return legacyBackend;
    }

    @NonNull
    public LocalNewsBackend getLocalBackend() {
        if (localBackend == null) {
            // Built like the legacy backend, with an extra local feed callback bound to this
            // facade.
            localBackend = new LocalNewsBackend(appContext, config, observers, getFeedStore(), new LocalFeedCallback(this), new NewsSupplier(this));
            LocalNewsBackend.setListener(null);
            registerBackend(localBackend);

            if (owner != null) {
                owner.getLifecycle();
            }
        }

        return localBackend;
    }

    @NonNull
    public NewsFeedBackend getNewsFeedBackend() {
        if (newsFeedBackend == null) {
            newsFeedBackend = new NewsFeedBackend(appContext, config, observers, getFeedStore(), new FeedFactory2(this), OperaApplication.fromContext(appContext).getGateKeeper(), stringToken, new ActionBarHost(this, 4));

            FeedManager state = newsFeedBackend.feedManager;
            // The feed manager's enabled flag is synced to feedEnabled, and a reload happens only
            // when the flag changed and the profile mode is NewsFeed. For example, feedEnabled
            // true against state.enabled false in NewsFeed mode sets it to true and reloads; an
            // equal flag skips both steps.
            if (feedEnabled != state.enabled) {
                state.enabled = feedEnabled;
                AppFeatures settings = state.featureSettings;
                settings.ensureLoaded();
                if (settings.mode == FeedMode.NewsFeed) {
                    state.reload();
                }
            }

            registerBackend(newsFeedBackend);

            // The backend's UI hooks join the lifecycle only while an owner is attached;
            // detachFrom removes them again.
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                UiBridge backendHooks = newsFeedBackend.uiHooks;
                if (backendHooks != null) {
                    lifecycle.addObserver(backendHooks);
                }
            }
        }

        return newsFeedBackend;
    }

    public void registerBackend(@NonNull HttpCookieStoreBase backend) {
        // Without a live Broadcaster nothing is registered; a backend that returns no tracker is
        // skipped as well.
        Broadcaster listener = listenerRef.get();
        if (listener == null) {
            return;
        }

        LoadTask loadTask = backend.createTracker();
        if (loadTask != null) {
            listener.listeners.add(loadTask);
        }
    }

    public void detachFrom(@Nullable LifecycleOwner lifecycleOwner) {
        // Calls for any owner other than the current one, or while none is attached, are ignored.
        if (owner == null || owner != lifecycleOwner) {
            return;
        }

        // The lifecycle is read before owner is cleared; uiBridge and, if that backend exists, the
        // news feed backend's hooks are then removed from it.
        Lifecycle lifecycle = owner.getLifecycle();
        lifecycle.removeObserver(uiBridge);
        if (newsFeedBackend != null) {
            UiBridge backendHooks = newsFeedBackend.uiHooks;
            if (backendHooks != null) {
                lifecycle.removeObserver(backendHooks);
            }
        }
        owner = null;
    }

    public static ImageProvider.Request createRequest(@NonNull Context context) {
        // The URI's authority is the value of entry 3 in the current remote config snapshot, or
        // blank when that entry is missing.
        RemoteConfigs.RemoteConfigSnapshot config = RemoteConfigs.getInstance(context).getSnapshot();
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry entry = config.getEntry(3);
        String filterDirectory = entry != null ? entry.value : "";
        Uri uri = new Uri.Builder()
                .scheme("")
                .authority(filterDirectory)
                .path("")
                .build();
        return new ImageProvider.Request(uri);
    }

    /**
     * Passes every load event on to each registered tracker in registration order, with the
     * arguments unchanged.
     */
    public static final class Broadcaster implements LoadTask {
        @NonNull
        public final ArrayList<LoadTask> listeners = new ArrayList<>(1);

        @Override
        public void onStarted(@Nullable FeedItemData data) {
            for (LoadTask listener : listeners) {
                listener.onStarted(data);
            }
        }

        @Override
        public void onCancelled() {
            for (LoadTask listener : listeners) {
                listener.onCancelled();
            }
        }

        @Override
        public void onProgress(boolean category, boolean loadKind) {
            for (LoadTask listener : listeners) {
                listener.onProgress(category, loadKind);
            }
        }

        @Override
        public void onError(int error) {
            for (LoadTask listener : listeners) {
                listener.onError(error);
            }
        }

        @Override
        public void onFinished(@Nullable FeedItemData data, @Nullable DeepLinkRouter onAction, boolean link) {
            for (LoadTask listener : listeners) {
                listener.onFinished(data, onAction, link);
            }
        }

        @Override
        public void onReset() {
            for (LoadTask listener : listeners) {
                listener.onReset();
            }
        }
    }
}

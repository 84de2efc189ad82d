package unnamed;

import android.content.Context;

import com.opera.android.bookmarks.BookmarkModel;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.history.HistoryManager;
import com.opera.android.news.NewsFacade;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.utilities.MainThread;
import com.opera.android.utilities.ScheduledExecutor;
import com.opera.android.utilities.Scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Process-wide holders, each created on first use. appContext must be assigned before the first
 * call to any getter that passes it on, or null is passed.
 */
public final class AppServices {
    public static final Scheduler SCHEDULER;
    public static final Object lock;

    public static Component appComponent;
    public static BookmarkStorage bookmarkManager;
    public static CardStore storage;
    public static FavoritesStore favoritesManager;
    public static HistoryManager historyManager;
    public static NewsFacade newsFacade;
    public static AccountManager2 helper;
    public static Context appContext;
    public static SyncStateManager syncManager;

    public static AccountManager2 getHelper() {
        if (helper == null) {
            helper = new AccountManager2(appContext);
        }
        return helper;
    }

    /**
     * These read fields of the single component built by getComponent, so they all share that
     * one instance.
     */
    public static NewsDataSource getFeatures() {
        return getComponent().userState;
    }

    public static BrowserEventSink getNotifications() {
        return getComponent().notifications;
    }

    public static BrowserEventSink getEventSink() {
        return getComponent().notifications;
    }

    /** The same event sink, as the usage statistics, analytics and the two reporters read it. */
    public static BrowserEventSink getStats() {
        return getComponent().notifications;
    }

    public static BrowserEventSink getUsageTracker() {
        return getComponent().notifications;
    }

    public static BrowserEventSink getAnalytics() {
        return getComponent().notifications;
    }

    public static BrowserEventSink getReporter() {
        return getComponent().notifications;
    }

    public static BrowserEventSink getEventReporter() {
        return getComponent().notifications;
    }

    /** The background scheduler, as a plain executor. */
    public static Scheduler getExecutor() {
        return SCHEDULER;
    }

    public static NewsDataSource getUserState() {
        return getComponent().userState;
    }

    public static NewsDataSource getNewsDataSource() {
        return getComponent().userState;
    }

    public static BookmarkModel getBookmarks() {
        synchronized (lock) {
            if (bookmarkManager == null) {
                bookmarkManager = new BookmarkStorage();
            }
            return bookmarkManager;
        }
    }

    public static CardStore getStorage() {
        synchronized (lock) {
            if (storage == null) {
                storage = new CardStore();
            }
        }
        return storage;
    }

    public static FavoritesStore getFavorites() {
        synchronized (lock) {
            if (favoritesManager == null) {
                favoritesManager = new FavoritesManager();
            }
            return favoritesManager;
        }
    }

    /**
     * Created on first call without holding lock.
     */
    public static HistoryManager getHistory() {
        if (historyManager == null) {
            historyManager = new HistoryManager();
        }
        return historyManager;
    }

    /**
     * Needs appContext to be set before the first call.
     */
    public static NewsFacade getNews() {
        if (newsFacade == null) {
            newsFacade = new NewsFacade(appContext, MainThread.removeCallbacks);
        }
        return newsFacade;
    }

    /**
     * Built once under lock; later calls return the same component.
     */
    public static Component getComponent() {
        synchronized (lock) {
            if (appComponent == null) {
                appComponent = new Component();
            }
            return appComponent;
        }
    }

    public static SyncStateManager getSync() {
        synchronized (lock) {
            if (syncManager == null) {
                syncManager = new SyncStateManager();
            }
            return syncManager;
        }
    }

    /**
     * The app's statistics: the event sink every part reports to and the usage data source.
     */
    public static final class Component extends ComponentFacade {
        public final BrowserEventSink notifications = BrowserEventRecorder.create();
        public final NewsDataSource userState = new NewsDataSource();
    }

    static {
        // One background thread at priority 1 (Thread.MIN_PRIORITY) named "Background", so
        // scheduled tasks run one at a time.
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override // java.util.concurrent.ThreadFactory
            public final Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setPriority(1);
                thread.setName("Background");
                return thread;
            }
        };
        SCHEDULER = new ScheduledExecutor(Executors.newSingleThreadScheduledExecutor(threadFactory));
        // lock is created during class initialization, before any static getter can use it.
        lock = new Object();
    }
    /**
     * The app services MultiSupplier ids 0-2 supply. No caller tells what they are, so each
     * supplies nothing (null).
     */
    public static Object provideService() {
        return null;
    }

    public static Object provideActivityService() {
        return null;
    }

    public static Object provideSharedService() {
        return null;
    }

    private static AppServices instance;

    /** The one AppServices object; its members below act on the app-wide services. */
    public static synchronized AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    /** The same as getInstance(). */
    public static AppServices get() {
        return getInstance();
    }

    /** The browser's tabs; set by the browser activity once it has them, null before. */
    public static com.opera.android.browser.TabManager tabManager;

    /** Closes every private (secure) tab of the browser. */
    public void closePrivateTabs() {
        com.opera.android.browser.TabManager tabs = tabManager;
        if (tabs == null) {
            return;
        }
        for (com.opera.android.browser.Tab tab : new java.util.ArrayList<>(tabs.getTabs())) {
            if (tab.isSecure()) {
                tabs.closeTab(tab);
            }
        }
    }

    /**
     * Drops the data-savings byte counts the proxy reported but that are not yet written, so a
     * reset of the stored counters is not undone by the next flush.
     */
    public void resetCompressionStats() {
        StatsManager.DataSavingsSerializer savings = StatsManager.getInstance(appContext).dataSavingsSerializer;
        synchronized (savings.lock) {
            savings.pendingCompressed = 0L;
            savings.pendingUncompressed = 0L;
        }
    }

    /** Handles a reload that the given source asked for (TabStripUpdater passes the first reason's source on). */
    public void handleReload(ReloadSource source) {
    }
}

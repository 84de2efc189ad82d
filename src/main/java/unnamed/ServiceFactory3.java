/*
 * Creates or fetches an application-wide service chosen by id, with each call of get going through
 * one switch. Some ids return an object the application already exposes, such as the VPN
 * repository, settings manager or VPN manager. Others build a new object on every call from the
 * application and shared app services. Any id outside 0 to 7 gets the auth service from the
 * application's lazy holder.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.feed.FeedController;
import com.opera.android.firebase.PushManager;
import com.opera.android.ServiceLocator;
import com.opera.android.news.NewsFacade;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;

public final class ServiceFactory3 implements Provider4 {

    /**
     * Selects the case in get; ids 0 and 2 both return the VPN repository.
     */
    public final int id;
    public final OperaApplication application;

    public ServiceFactory3(OperaApplication application, int id) {
        this.id = id;
        this.application = application;
    }

    @Override
    public Object get() {
        int id = this.id;
        OperaApplication application = this.application;
        switch (id) {
            case 0: {
                int i = BrowserActivity.INIT_MARKER;
                return application.getVpnRepository();
            }
            case 1: {
                int i = BrowserActivity.INIT_MARKER;
                // Returns one of the push tracker's channels, looked up by a
                // PushManager.ChannelKind value.
                return application.getFirebaseTracker().channels.get(PushManager.ChannelKind.LEANPLUM);
            }
            case 2: {
                int i = BrowserActivity.VpnComponent.INIT_MARKER;
                return application.getVpnRepository();
            }
            case 3: {
                int i = BrowserActivity.AppComponent.INIT_MARKER;
                return application.getSettingsManager();
            }
            case 4: {
                int i = BrowserActivity.AppComponent.INIT_MARKER;
                return application.getVpnManager();
            }
            case 5: {
                // Each call builds a fresh CryptoWalletService and a provider around it.
                CryptoWalletService cryptoWalletService = new CryptoWalletService();
                return new CryptoWalletProvider(application, cryptoWalletService);
            }
            case 6: {
                // Builds a new FeedController and registers one factory for each of the NewsFeed,
                // Discover and Ofeed modes, all sharing the same news facade; the Ofeed factory
                // also gets the main-thread executor.
                NewsFacade newsManager = AppServices.getNews();
                FeedController vFactoryRepository = new FeedController(application);
                FeedMode newsFeedType = FeedMode.NewsFeed;
                NewsFeedFactory newsFeedFactory = new NewsFeedFactory(newsManager);
                vFactoryRepository.sourceFeeds.put(newsFeedType, newsFeedFactory);
                FeedMode discoverType = FeedMode.Discover;
                FeedFactory discoverFeedFactory = new FeedFactory(newsManager);
                vFactoryRepository.sourceFeeds.put(discoverType, discoverFeedFactory);
                FeedMode ofeedType = FeedMode.Ofeed;
                Dispatcher2 uiWorker = MainThread.executor;
                OfeedFactory ofeedFactory = new OfeedFactory(application, uiWorker, newsManager);
                vFactoryRepository.sourceFeeds.put(ofeedType, ofeedFactory);
                return vFactoryRepository;
            }
            case 7: {
                // Builds a new PushedContentHandler wired to the main-thread executor, settings
                // manager, WebView checker, favorites store and event sink.
                Object p = PushedContentHandler.instance;
                Dispatcher2 uiWorker = MainThread.executor;
                CommandLine commandLine = application.commandLine;
                SettingsManager settingsManager = application.getSettingsManager();
                WebViewChecker webViewChecker = application.getWebViewChecker();
                FavoritesStore bookmarkManager = AppServices.getFavorites();
                BrowserEventSink eventSink = AppServices.getEventSink();
                return new PushedContentHandler(application, uiWorker, settingsManager, webViewChecker, bookmarkManager, eventSink);
            }
            default: {
                // Passes an ApplicationSupplier of kind 3 to the holder's lazy.get and casts the
                // result to AuthService.
                ServiceLocator.LazyHolder holder = application.adHolder;
                ApplicationSupplier supplier = new ApplicationSupplier(application, 3);
                return (AuthService) holder.lazy.get(supplier);
            }
        }
    }

}

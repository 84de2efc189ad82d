/*
 * Index-keyed provider for application services. get switches on the index given at construction
 * and returns a service object from the OperaApplication, building the live score graph itself for
 * index 3. Index 8, which this class uses for its own channel supplier, falls to the default
 * branch and yields the news server push channel.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity.ActivityHolder;
import com.opera.android.BrowserActivity.ActivityIds;
import com.opera.android.OperaApplication;
import com.opera.android.ServiceLocator.LazyHolder;
import com.opera.android.firebase.PushManager;
import com.opera.android.live_score.LiveScoreDependencies;
import com.opera.android.live_score.LiveScoreModule;
import com.opera.android.live_score.LiveScoreUtils;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;

import java.util.Objects;

public final class ServiceFactory2 implements Provider4 {
    /**
     * Selects the branch of get; values outside 0 to 7 take the default branch.
     */
    public final int index;
    public final OperaApplication application;

    public ServiceFactory2(OperaApplication application, int index) {
        this.index = index;
        this.application = application;
    }

    @Override
    public final Object get() {
        OperaApplication app = this.application;
        switch (this.index) {
            // Indexes 0 and 1 both return the VPN status.
            case 0:
                int activityId = BrowserActivity.DEFAULT_ID;
                return app.getVpnStatus();
            case 1:
                int holderId = ActivityHolder.ID;
                return app.getVpnStatus();
            case 2:
                int idsValue = ActivityIds.ID;
                return app.getLiveFeed();
            case 3:
                LazyValueCache lowRamCache = LiveScoreUtils.lowRamCache;
                BrowserEventSink notificationListener = AppServices.getNotifications();
                LiveScoreDependencies core;
                ActionForwarder2 zoomData = new ActionForwarder2(notificationListener);
                // On an unsupported device, core is a bare LiveScoreModule and none of the objects
                // below are built.
                if (!LiveScoreUtils.isSupported(app)) {
                    core = new LiveScoreModule();
                }
                else {
                    SettingsManager settingsManager = app.getSettingsManager();
                    SettingsReader settingsReader = new SettingsReader(settingsManager);
                    LiveScoreContext scoreContext = new LiveScoreContext(app);
                    // The same MainThread dispatcher is passed to the preferences supplier, the
                    // repository and the opener.
                    Dispatcher2 handler = MainThread.removeCallbacks;
                    // prefsProvider backs both PrefsStore and the repository, so both read the
                    // same live_score_prefs preferences.
                    SharedPreferencesSupplier prefsProvider = PrefsUtil.create(
                            app,
                            handler,
                            "live_score_prefs");
                    PrefsStore prefsStore = new PrefsStore(prefsProvider);

                    NetworkSetup.ClientFactories.HttpClientProvider clientFactory =
                            NetworkSetup.clientFactories.httpClientProvider;

                    // This is a method reference, so profile settings are read each time the
                    // provider is called rather than now.
                    Provider4<AppFeatures> appFeatureProvider = app::getProfileSettings;
                    SettingsManager settingsManagerProvider = app.getSettingsManager();

                    RecommendationLoader recommendationLoader = AppServices.getNews().getFeedStore();
                    ValueLiveData<String> valueLiveData = AppServices.getNews().queries;
                    // Index 8 reaches the default branch, giving the repository the news server
                    // push channel on demand.
                    ServiceFactory2 channelSupplier = new ServiceFactory2(app, 8);

                    LazyHolder pushHolder = app.pushHolder;
                    ApplicationProvider serviceFactory =
                            new ApplicationProvider(app, 3);
                    // Obtained from the application's push holder with an ApplicationProvider as
                    // the factory, then cast to PushService.
                    PushService pushService = (PushService) pushHolder.lazy.get(serviceFactory);

                    // settingsReader, scoreContext, zoomData and prefsStore are each built once
                    // and shared by the source, factory and opener below.
                    ScoreRepository scoreRepository = new ScoreRepository(
                            app,
                            handler,
                            clientFactory,
                            scoreContext,
                            settingsReader,
                            appFeatureProvider,
                            settingsManagerProvider,
                            recommendationLoader,
                            valueLiveData,
                            channelSupplier,
                            prefsProvider,
                            pushService
                    );

                    LiveScoreSponsoredContentProvider sponsoredContentProvider = new
                            LiveScoreSponsoredContentProvider(app);
                    LiveScoreSource scoreSource =
                            new LiveScoreSource(app,
                                    scoreContext,
                                    settingsReader,
                                    scoreRepository,
                                    zoomData,
                                    prefsStore,
                                    sponsoredContentProvider);
                    LiveScoreFactory scoreFactory =
                            new LiveScoreFactory(
                                    settingsReader,
                                    scoreContext,
                                    scoreSource,
                                    zoomData,
                                    prefsStore);
                    LiveScoreOpener scoreOpener = new LiveScoreOpener(handler, zoomData, scoreContext);
                    core = new LiveScoreDependencies(scoreSource,
                            settingsReader,
                            scoreFactory,
                            scoreOpener);
                }
                // Applies to both branches. With the checker disabled, listeners get a DEFAULT
                // zoom reset at once. Otherwise, PermissionCallback watches the checker's source
                // through observeForever, which stays registered until it is removed.
                Toggle permissionChecker = core.permissionChecker;
                if (!permissionChecker.isEnabled()) {
                    notificationListener.onZoomReset(ZoomState.DEFAULT);
                } else {
                    PermissionCallback permissionCallback = new PermissionCallback(core,
                            zoomData);
                    permissionChecker.getSource().observeForever(permissionCallback);
                }
                return core;
            case 4:
                return new Reporter(app);
            case 5:
                SettingsManager settingsManager2 = app.getSettingsManager();
                ServiceSupplier4 supplier = new ServiceSupplier4(app, 0,
                        settingsManager2);
                LazyHolder reportHolder = app.reportHolder;
                // The holder receives supplier::get as its factory, and the result is cast to
                // ServiceEnvironment.
                return (ServiceEnvironment) reportHolder.lazy.get(supplier::get);
            case 6:
                // Fails fast with a NullPointerException if the application is null.
                return new WebViewChecker(Objects.requireNonNull(app));
            case 7:
                return app.getVpnManager();
            default:
                // Covers index 8 and any other unlisted index.
                LazyValueCache ramCache = LiveScoreUtils.lowRamCache;
                PushManager firebaseTracker = app.getFirebaseTracker();
                return firebaseTracker.channels.get(PushManager.ChannelKind.NEWS_SERVER);
        }
    }
}

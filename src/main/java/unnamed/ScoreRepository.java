package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

/**
 * The live score repository (ServiceFactory2 case 3): it keeps what it is given and answers from
 * it. No fetch is written for it, so it holds no matches and no sponsor until something sets them,
 * and it is never loading.
 */
public final class ScoreRepository implements ProfileRepository {
    public final OperaApplication app;
    public final Dispatcher2 handler;
    public final NetworkSetup.ClientFactories.HttpClientProvider clientFactory;
    public final ValueSupplier3<UriSet> uris;
    public final Toggle settings;
    public final Provider4<AppFeatures> appFeatures;
    public final SettingsManager settingsManager;
    public final RecommendationLoader recommendationLoader;
    public final ValueLiveData<String> language;
    public final Provider4<Object> pushChannel;
    public final SharedPreferencesSupplier prefs;
    public final PushService pushService;

    public final NonNullLiveData<ImmutableList<FeedCard>> items = new NonNullLiveData<>(ImmutableList.of());
    public final NonNullLiveData<Boolean> loading = new NonNullLiveData<>(false);
    public final MutableLiveData<SponsorData> summary = new MutableLiveData<>();
    public boolean enabled;
    public final ControllerCallbacks state;

    public ScoreRepository(OperaApplication app, Dispatcher2 handler,
                           NetworkSetup.ClientFactories.HttpClientProvider clientFactory,
                           ValueSupplier3<UriSet> uris, Toggle settings, Provider4<AppFeatures> appFeatures,
                           SettingsManager settingsManager, RecommendationLoader recommendationLoader,
                           ValueLiveData<String> language, Provider4<Object> pushChannel,
                           SharedPreferencesSupplier prefs, PushService pushService) {
        this.app = app;
        this.handler = handler;
        this.clientFactory = clientFactory;
        this.uris = uris;
        this.settings = settings;
        this.appFeatures = appFeatures;
        this.settingsManager = settingsManager;
        this.recommendationLoader = recommendationLoader;
        this.language = language;
        this.pushChannel = pushChannel;
        this.prefs = prefs;
        this.pushService = pushService;
        this.state = new PrefsStore(prefs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public ControllerCallbacks getState() {
        return state;
    }

    @Override
    public NonNullLiveData<ImmutableList<FeedCard>> getItemsStream() {
        return items;
    }

    @Override
    public void refresh() {
        // Nothing to fetch from: the repository answers what it keeps.
    }

    @Override
    public LiveData<SponsorData> getSummary() {
        return summary;
    }

    @Override
    public NonNullLiveData<Boolean> getLoadingStream() {
        return loading;
    }

    @Override
    public void bindCard(FeedCard feedCard, CallbackBinder callbackBinder) {
        // The kept cards carry their own content; nothing more is bound.
    }
}

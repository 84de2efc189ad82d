package unnamed;

import android.content.Context;

import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesState;

/**
 * Stand-in for the engine's (a host program's) top sites suggestion provider, id 7 of
 * SuggestionManagerBridge: it holds what it is made with (the suggested sites and their status as
 * the suggested sites manager publishes them, and the handler of its results). No native provider
 * is made here, so its handle stays 0.
 */
public final class TopSitesProvider extends NativeObject {
    public final Context context;
    public final SettingsManager settings;
    public final PrivacyPresenter<SuggestedSitesState.DataState> sites;
    public final PrivacyPresenter<SuggestedSitesState.StateAdapter> status;
    public final com.opera.api.Callback resultHandler;

    public TopSitesProvider(Context context, SettingsManager settings,
            PrivacyPresenter<SuggestedSitesState.DataState> sites,
            PrivacyPresenter<SuggestedSitesState.StateAdapter> status, com.opera.api.Callback resultHandler) {
        this.context = context;
        this.settings = settings;
        this.sites = sites;
        this.status = status;
        this.resultHandler = resultHandler;
    }
}

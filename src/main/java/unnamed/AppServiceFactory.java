package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesModel;

import java.util.Collections;

/**
 * Makes an app service for a lazy service cell (ServiceLocator.LazyValue.get); kind chooses which.
 * Kind 0 (LoadingViewController, for OperaApplication.suggestedSitesService): the suggested sites
 * model.
 */
public final class AppServiceFactory implements Provider4 {
    public final OperaApplication app;
    public final int kind;
    public final SettingsManager settings;

    public AppServiceFactory(OperaApplication app, int kind, SettingsManager settings) {
        this.app = app;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Each of the six history sources answers an empty list, so a refresh completes
                // with no sites; the collaborators nothing makes are left unset.
                SitesRepository.Source empty = callback -> callback.onResult(Collections.emptyList());
                SitesRepository history = new SitesRepository(empty, empty, empty, empty, empty, empty);
                ChartRenderer icons = new ChartRenderer(null, null, url -> null);
                return new SuggestedSitesModel(history, icons, null, new SitesDataSource(), null, null,
                        new SitesStorage(), new SitesPolicy(), null);
            }
            default:
                return null;
        }
    }
}

package unnamed;

import com.opera.android.favorites.SuggestedFavoritesController;
import com.opera.android.suggested_sites.SuggestedSitesState;

/**
 * Hands a suggested sites state to the favorites controller: data is applied mixed by the
 * controller's sort order (index -1, as a reload applies it); a loading state leaves the shown
 * sites as they are.
 */
public final class StateDispatcher {
    public final SuggestedFavoritesController controller;

    public StateDispatcher(SuggestedFavoritesController controller) {
        this.controller = controller;
    }

    public void onData(SuggestedSitesState.DataState data) {
        controller.applySites(-1, data.mixSites(controller.sortOrder));
    }

    public void onLoading(SuggestedSitesState.LoadingState loading) {
    }
}

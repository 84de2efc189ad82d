package unnamed;

import com.opera.android.suggested_sites.SuggestedSitesModel;
import com.opera.api.Callback;

import java.util.List;

/**
 * Hands rendered site lists to their model, by kind. Kind 24 (CallbackDispatcher2 kind 20): the
 * chosen records become the model's sites source, which its top and pinned lists follow.
 */
public final class RenderCallbackBridge implements Callback<List<FavoriteRecord>> {
    public final SuggestedSitesModel model;
    public final int kind;

    public RenderCallbackBridge(SuggestedSitesModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onResult2(List<FavoriteRecord> records) {
        switch (kind) {
            case 24:
                model.sitesSource.setValue(records);
                break;
            default:
                break;
        }
    }
}

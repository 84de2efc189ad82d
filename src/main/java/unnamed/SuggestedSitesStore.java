package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.Map;

/**
 * The suggested sites the manager knows, by their URL, as a live map: empty (null) until they are
 * loaded. ChromiumContent resolves a partner suggestion's URL against it.
 */
public final class SuggestedSitesStore {
    public final MutableLiveData<Map<String, CachedEndpoint>> sites = new MutableLiveData<>();
}

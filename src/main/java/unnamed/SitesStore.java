package unnamed;

import java.util.Collections;
import java.util.List;

import com.opera.android.suggested_sites.SuggestedSitesManager;

/**
 * The store the suggested-site updates are applied to. CallbackDispatcher3 kind 4 hands it the
 * entries that are not yet expired and passes what wrap() returns on to the update's callback.
 */
public final class SitesStore implements SuggestedSitesManager.UpdateListener {

    /** The given entries as a read-only list (the callback gets them, it does not change them). */
    public final List wrap(List entries) {
        return Collections.unmodifiableList(entries);
    }
}

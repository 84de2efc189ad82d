package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The sponsored speed dials' impression reporting: the entries already reported while the start
 * page is shown, who hears of a newly reported one, and the HTTP client and reply handler the
 * impression tracking requests go through.
 */
public final class SponsoredStore {

    /** Hears that another sponsored entry was reported. */
    public interface Updater {
        void notifyUpdate();
    }

    public final Set<CacheKey3> reportedSet = new HashSet<>();
    public final Updater updater;
    public final HttpClientProvider clientProvider;
    public final ResponseCallback2 urlCallback;

    public SponsoredStore(Updater updater, HttpClientProvider clientProvider, ResponseCallback2 urlCallback) {
        this.updater = updater;
        this.clientProvider = clientProvider;
        this.urlCallback = urlCallback;
    }
}

package unnamed;

import com.opera.api.Callback;

import java.util.List;
import java.util.Map;

/**
 * Hands a suggested-sites list on once its icons are fetched (CallbackDispatcher kind 24 makes
 * kind 0; the icon loader runs it when its batch ends): the callback hears the sites.
 */
public final class SiteListTask implements Runnable {
    public final int kind;
    public final Callback callback;
    public final List sites;
    public final Map<SiteKey, SiteIcon> icons;

    public SiteListTask(int kind, Callback callback, List sites, Map<SiteKey, SiteIcon> icons) {
        this.kind = kind;
        this.callback = callback;
        this.sites = sites;
        this.icons = icons;
    }

    @Override
    public final void run() {
        callback.onResult2(sites);
    }
}

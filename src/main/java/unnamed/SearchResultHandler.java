package unnamed;

import com.opera.android.settings.CityListLoader;
import com.opera.api.Callback;

import java.util.List;

/**
 * The answer to one city search: delivered to the loader's callback only while it is the latest
 * search (page); a failed search delivers the local cities instead.
 */
public final class SearchResultHandler implements Callback<List<CityEntry>> {
    public final CityListLoader loader;
    public final int page;
    public final List localResults;

    public SearchResultHandler(CityListLoader loader, int page, List localResults) {
        this.loader = loader;
        this.page = page;
        this.localResults = localResults;
    }

    @Override
    public final void onResult2(List<CityEntry> cities) {
        Callback<List<CityEntry>> callback = loader.callback;
        if (page != loader.pendingPage || callback == null) {
            return;
        }
        callback.onResult(cities != null ? cities : localResults);
    }
}

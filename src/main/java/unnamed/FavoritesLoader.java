/*
 * Loads the favorites list and keeps those passing FavoriteFilter(1). It builds a
 * FavoriteStatsFetcher request stamped with the fetcher's clock time and carrying a
 * LoadResultCallback that wraps the caller's callback and the full list. Two native calls then
 * start with 1000 and the fetcher's since timestamp, both over the same request. The first is
 * given a RequestCallback and the second a RequestCompletionCallback.
 */
package unnamed;

import J.N;

import com.opera.android.favorites.FavoriteItem;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class FavoritesLoader implements AsyncListLoader<BookmarkEntry>
{
    public final Source source;
    public final Provider4<List<FavoriteItem>> favorites;

    public FavoritesLoader(SourceHolder source, FavoritesProvider favorites)
    {
        this.source = source;
        this.favorites = favorites;
    }

    @Override
    public final void load(Callback<List<BookmarkEntry>> callback)
    {
        List<FavoriteItem> favorites = this.favorites.get();
        ArrayList validFavorites = ArrayListFactory.from(ViewFinder.filter(favorites, new FavoriteFilter(1)));
        LoadResultCallback listCallback = new LoadResultCallback(2, this, callback, favorites);
        // source must be a SourceHolder whose delegate is a FavoriteStatsFetcher, or this cast
        // throws.
        FavoriteStatsFetcher fetcher = (FavoriteStatsFetcher) ((SourceHolder) source).delegate;
        FavoriteStatsFetcher.Request request = new FavoriteStatsFetcher.Request(fetcher.clock.get().getTime(),
                listCallback, validFavorites, fetcher.options);
        Date since = fetcher.since.get();
        RequestCallback requestCallback = new RequestCallback(request, 21);
        // throws if the bridge is missing
        fetcher.bridge.getClass();
        N.MmbDGwJs(1000, since.getTime(), requestCallback);
        RequestCompletionCallback completionCallback = new RequestCompletionCallback(request, 12);
        N.MSaDng7I(1000, since.getTime(), completionCallback);
    }

    public interface Source
    {
    }
}

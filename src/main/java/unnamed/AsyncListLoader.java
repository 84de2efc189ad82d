package unnamed;

import java.util.List;

import com.opera.api.Callback;

/** Loads a list asynchronously; the list goes to the callback (FavoritesLoader loads the favorites' entries). */
public interface AsyncListLoader<T> {
    void load(Callback<List<T>> callback);
}

package unnamed;

import com.opera.api.Callback;

/** Gives a value that may take time to get: the callback receives it (or null) when it is ready. */
public interface AdIdSupplier<T> {
    void load(Callback<T> callback);
}

/*
 * One-shot LiveData observer that takes the CachedEndpoint stored under key from the emitted map
 * and hands it to the callback.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.opera.api.Callback;

import java.util.Map;

public final class MapValueCallback implements Observer<Object> {

    public final LiveData source;

    public final Callback callback;

    public final String key;

    public MapValueCallback(LiveData source, Callback callback, String key) {
        this.source = source;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onChanged(Object map) {
        Map<String, CachedEndpoint> cache = (Map<String, CachedEndpoint>) map;
        // Detaching before the lookup means later map updates never reach the callback again.
        this.source.removeObserver(this);
        // A missing key yields null, which is still passed on.
        CachedEndpoint sourceEndpoint = cache.get(key);
        this.callback.onResult2(sourceEndpoint);
    }

}

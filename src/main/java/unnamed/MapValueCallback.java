package unnamed;

import com.opera.api.Callback;

import java.util.Map;

public final class MapValueCallback implements Consumer3 {

    public final MediaTrackProvider2 manager;

    public final Callback callback;

    public final String key;

    public MapValueCallback(MediaTrackProvider2 manager, Callback callback, String key) {
        this.manager = manager;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onMapLoaded(Object map) {
        Map<String, CachedEndpoint> cache = (Map<String, CachedEndpoint>) map;
        // One-shot: it unregisters before delivering, so later map loads do not call the callback
        // again.
        this.manager.mapObservers.removeObserver(this);
        CachedEndpoint sourceEndpoint = cache.get(key);
        // A key missing from the map is delivered as null.
        this.callback.onResult(sourceEndpoint);
    }

}

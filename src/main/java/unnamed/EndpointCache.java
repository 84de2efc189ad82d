package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * The cached server endpoints: the loader that keeps them on disk and the live data that shows
 * them (DispatchCallback kind 6 merges loaded endpoints in, saves them and dispatches).
 */
public class EndpointCache {
    public final AbstractLoader loader;
    public final ValueLiveData<List<CachedEndpoint>> endpoints;

    public EndpointCache(AbstractLoader loader, ValueLiveData<List<CachedEndpoint>> endpoints) {
        this.loader = loader;
        this.endpoints = endpoints;
    }

    /** Tells the callback the endpoints now held. */
    public void dispatch(Callback<List<CachedEndpoint>> callback) {
        callback.onResult(endpoints.getValue());
    }
}

package unnamed;

/**
 * The premium (VPN Pro) subscription's load state for the UI, worked out from the VPN
 * subscription repository's state: LOADING until the repository has answered, then NONE,
 * PENDING, ACTIVE, PAUSED or EXPIRED. Its readers name the one value getStatus, getState and
 * getStateFlow.
 */
public final class VpnStateSource {
    public final LruCache2<LoadState2> loadState = new LruCache2<>(LoadState2.LOADING);

    public VpnStateSource(VpnRepository repository) {
        // CallbackDispatcher4 kind 2 maps each repository state to a load state.
        repository.subscriptionState.addListener(new CallbackDispatcher4(this, 2));
    }

    public final LruCache2<LoadState2> getStatus() {
        return loadState;
    }

    public final LruCache2<LoadState2> getState() {
        return loadState;
    }

    public final LruCache2<LoadState2> getStateFlow() {
        return loadState;
    }
}

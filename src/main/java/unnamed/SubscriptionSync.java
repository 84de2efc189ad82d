package unnamed;

/**
 * Records each change of the VPN subscription's status in the user state (the events the
 * behaviour report sends). Status 0 means the state is still loading and is not recorded.
 */
public final class SubscriptionSync implements ValueObserver<VpnRepository.State> {
    public final NewsDataSource userState;
    public int lastStatus = -1;

    public SubscriptionSync(NewsDataSource userState, LruCache2<VpnRepository.State> subscriptionState) {
        this.userState = userState;
        subscriptionState.addListener(this);
    }

    @Override
    public final void onChanged(VpnRepository.State state) {
        if (state == null || state.status == 0 || state.status == lastStatus) {
            return;
        }
        lastStatus = state.status;
        userState.record("vpn_subscription", state.status);
    }
}

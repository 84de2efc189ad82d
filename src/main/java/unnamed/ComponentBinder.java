package unnamed;

import com.opera.android.news.NewsFacade;

/**
 * Follows the premium (VPN Pro) subscription state once the VPN services are open: each change is
 * recorded in the news user state with the user's id, and the feed items are loaded again, since
 * what the feed shows depends on the subscription.
 */
public final class ComponentBinder implements ValueObserver<LoadState2> {
    public final UserIdProvider userIdProvider;
    public final NewsDataSource userState;
    public final ItemSource itemSource;
    public LoadState2 lastState;

    public ComponentBinder(VpnStateSource vpnStatus, NewsFacade news, UserIdProvider userIdProvider,
            NewsDataSource userState, ItemSource itemSource) {
        this.userIdProvider = userIdProvider;
        this.userState = userState;
        this.itemSource = itemSource;
        vpnStatus.loadState.addListener(this);
    }

    @Override
    public final void onChanged(LoadState2 state) {
        // The state is still being asked for: nothing is known to report yet.
        if (state == LoadState2.LOADING || state == lastState) {
            return;
        }
        boolean firstState = lastState == null;
        lastState = state;
        userState.record("premium_state", state.name(), userIdProvider.getUserId());
        if (!firstState) {
            itemSource.refresh();
        }
    }
}

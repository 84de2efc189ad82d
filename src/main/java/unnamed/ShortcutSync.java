package unnamed;

/**
 * Records each change of the premium purchase service's state (pending, failed, unavailable,
 * ready) in the user state, the events the behaviour report sends.
 */
public final class ShortcutSync implements ServiceState.Visitor {
    public final NewsDataSource userState;
    public String lastState;

    public ShortcutSync(ProfileSyncController purchaseService, NewsDataSource userState) {
        this.userState = userState;
        purchaseService.stateListeners.observeForever(new ServiceState.Observer(this));
    }

    private void record(String state) {
        if (state.equals(lastState)) {
            return;
        }
        lastState = state;
        userState.record("purchase_service", state);
    }

    @Override
    public final void onPending(ServiceState.Pending event) {
        record("pending");
    }

    @Override
    public final void onFailed(ServiceState.Failed event) {
        record("failed");
    }

    @Override
    public final void onUnavailable(ServiceState.Unavailable event) {
        record("unavailable");
    }

    @Override
    public final void onReady(ServiceState.Ready event) {
        record("ready");
    }
}

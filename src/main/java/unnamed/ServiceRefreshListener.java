/*
 * An IntentRouter action that, when run, looks up the RefreshableComponent through the router's
 * bridge and refreshes it.
 */
package unnamed;

public final class ServiceRefreshListener implements com.opera.android.IntentRouter.Action {
    public final com.opera.android.IntentRouter owner;

    public ServiceRefreshListener(com.opera.android.IntentRouter owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.bridge.lookup(RefreshableComponent.class).refresh();
    }
}

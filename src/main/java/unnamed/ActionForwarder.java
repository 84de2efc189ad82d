/*
 * When executed, looks up the RefreshableComponent service through the stored router's bridge and
 * asks it to refresh.
 */
package unnamed;

import com.opera.android.IntentRouter;

public final class ActionForwarder implements IntentRouter.Action {
    public final IntentRouter host;

    public ActionForwarder(IntentRouter intentRouter) {
        this.host = intentRouter;
    }

    @Override
    public final void execute() {
        this.host.bridge.getService(RefreshableComponent.class).refresh();
    }
}

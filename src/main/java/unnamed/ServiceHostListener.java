/*
 * When the router executes this action, it looks up the DnsProvider service through the host's
 * bridge and calls reload on it.
 */
package unnamed;

import com.opera.android.IntentRouter;

public final class ServiceHostListener implements IntentRouter.Action {

    public final IntentRouter host;

    public ServiceHostListener(IntentRouter host) {
        this.host = host;
    }

    @Override
    public final void execute() {
        this.host.bridge.getService(DnsProvider.class).reload();
    }
}

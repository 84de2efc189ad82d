package unnamed;

import com.opera.android.vpn.NordVpnManager;

/**
 * The VPN manager's posted work; the kind picks it. Kind 1: the retry window that stop(true) keeps
 * the server list and client open for has passed without a retry, so they are dropped.
 */
public final class ManagerTask implements Runnable {
    public final NordVpnManager manager;
    public final int kind;

    public ManagerTask(NordVpnManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                NordVpnManager manager = this.manager;
                if (manager.cancelTask != this) {
                    return;
                }
                manager.cancelTask = null;
                manager.connections = null;
                manager.preferredCount = 0;
                manager.clientApi = null;
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.opera.android.splitinstall.MonitorSplitInstallSession;
import com.opera.android.vpn.VpnModule;

/**
 * The VPN module's install has started (VpnModule.DelegatingSession.setEnabled): follows the
 * install session to its end, then tries to load the module (the session's onInstalled loads it
 * and replays the calls queued meanwhile). No activity is at hand, so
 * an install that needs the user's confirmation ends there.
 */
public final class InstallSuccessListener implements OnSuccessListener<Integer> {
    public final VpnModule.DelegatingSession session;
    public final SplitInstallManager installManager;

    public InstallSuccessListener(VpnModule.DelegatingSession session, SplitInstallManager installManager) {
        this.session = session;
        this.installManager = installManager;
    }

    @Override
    public final void onSuccess(Integer sessionId) {
        Runnable load = session::onInstalled;
        MonitorSplitInstallSession.start(session.context, installManager, sessionId, null, null, 0,
                load, error -> load.run());
    }
}

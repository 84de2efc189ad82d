package unnamed;

import com.opera.android.touch.TouchDevices;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnEnabledIconHandler;
import com.opera.android.wallet2.WalletActivity;

/**
 * One Runnable for several deferred actions; the kind picks the action and the type the target is
 * cast to.
 */
public final class TranslationRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TranslationRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The device list was sent: the refresh is over and the queued work goes on.
                TouchDevices devices = (TouchDevices) target;
                devices.refreshCall = null;
                devices.resumePending();
                return;
            }
            case 2:
                // The page cannot be translated, so no translation is offered for it.
                ((TranslateController) target).offers.setEnabled(false);
                return;
            case 4: {
                // The icon was shown or hidden: the current segment restarts, played when visible
                // and timed when not.
                VpnEnabledIconHandler handler = (VpnEnabledIconHandler) target;
                if (handler.currentAnim != null) {
                    handler.playAnimation(handler.currentAnim);
                }
                return;
            }
            case 5:
                // The VPN module finished loading after the service was enabled.
                ((VpnController) target).initBackend();
                return;
            case 6:
                // The wallet module is loaded, so the loading view goes away.
                ((WalletActivity) target).setLoadingVisible(false);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

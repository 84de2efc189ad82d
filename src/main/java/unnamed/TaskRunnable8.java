/*
 * Popup task whose kind picks one of two actions on an untyped target and argument. Kind 0 tells a
 * BrowserEventSink the load is done and then runs a Runnable. Any other kind turns the VPN off and
 * moves the tab forward unless the tab is private.
 */
package unnamed;

import com.opera.android.browser.Tab;
import com.opera.android.vpn.VpnController;

public final class TaskRunnable8 implements PopupPresenter.Task
{
    public final int kind;
    /**
     * Its runtime type must match what kind expects, or run throws ClassCastException; the same
     * holds for argument.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable8(Object target, int kind, Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i)
        {
            case 0:
                ((BrowserEventSink) obj2).onYLoad(LoadState.LOADED);
                ((Runnable) obj).run();
                return;
            default:
                VpnController vpnController = (VpnController) obj2;
                Tab tab = (Tab) obj;
                vpnController.setVpnEnabled(false);
                // The VPN is already off by this point; only the forward step is skipped for a
                // private tab.
                if (tab.isPrivate()) {
                    return;
                }
                tab.goForward();
                return;
        }
    }
}

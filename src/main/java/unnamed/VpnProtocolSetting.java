/*
 * Context menu for choosing the VPN protocol. It lists three options, checks the one whose item id
 * equals the service's current protocol, and when one is selected, applies that id to the service
 * and asks for its status.
 */
package unnamed;

import android.view.MenuItem;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnService2;

public class VpnProtocolSetting extends ContextMenuFragment {
    @Override
    public final int getHeaderTitleResId() {
        return R.string.vpn_setting_protocol;
    }

    @Override
    public final void setupMenuItems() {
        MenuItem menuItem;
        // Item ids double as protocol values: the auto option gets 0, the openvpn one 2 and the
        // ikev2 one 1, so menu order differs from id order.
        this.contextMenu.add(1, 0, 0, getString(R.string.vpn_setting_protocol_option_auto));
        this.contextMenu.add(1, 2, 0, getString(R.string.vpn_setting_protocol_option_openvpn));
        this.contextMenu.add(1, 1, 0, getString(R.string.vpn_setting_protocol_option_ikev2));
        int protocol = OperaApplication.fromContext(getContext()).getVpnManager().service.getProtocol();
        menuItem = this.contextMenu.findItem(protocol);
        // A protocol value that matches no item leaves nothing checked.
        if (menuItem != null) {
            menuItem.setChecked(true);
        }
    }

    @Override
    public final void onMenuItemSelected(int i) {
        VpnController vpnManager = OperaApplication.fromContext(getContext()).getVpnManager();
        VpnService2 vpnService = vpnManager.service;
        // The service returned by withProtocol is initialized with the app context, and then
        // fetchStatus reports back through a VpnCallback built with code 1.
        vpnService.withProtocol(i).initialize(vpnManager.appContext);
        vpnService.fetchStatus(new VpnCallback(vpnManager, 1));
    }
}

/*
 * Creates a dialog or a sheet for a VPN loading failure, each returning an owner that can be
 * cancelled or asked for its failure.
 */
package com.opera.android.vpn;

import com.opera.android.browser.Tab;

public interface VpnFailureDialogFactory {
    VpnFailureDialogs.FailureDialogOwner createFailureDialog(VpnLoadingFailureNotifier.FailureType failure, Tab browser, VpnLoadingFailureNotifier.FailureUiCallback owner);

    VpnFailureDialogs.FailureDialogOwner createFailureSheet(VpnLoadingFailureNotifier.FailureType failure, Tab browser, VpnLoadingFailureNotifier.FailureUiCallback owner);

}

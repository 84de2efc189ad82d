/*
 * Holds what PremiumUpgradeNotifier.checkVpnUpgrade needs while it waits for VPN Pro: the dialog
 * queue, the VpnController, the lifecycle and the listener it installs. When that lifecycle is
 * destroyed, it detaches itself and removes the listener from the VpnController. It then clears
 * the field so a later check can install a new listener.
 */
package com.opera.android.premium.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.UiBridge;
import com.opera.android.vpn.VpnController;

import androidx.lifecycle.LifecycleOwner;
import unnamed.VpnProUpgradeListener;

public class VpnProUpgradeObserver extends UiBridge {

  public final DialogQueue uiHost;
  public final VpnController vpnManager;
  /**
   * Null means no listener is currently waiting; checkVpnUpgrade relies on this to install at most
   * one.
   */
  public VpnProUpgradeListener pendingVpnListener;
  public final Lifecycle lifecycle;

  public VpnProUpgradeObserver(LifecycleRegistry lifecycleOwner, VpnController vpnManager, DialogQueue uiHost) {
    lifecycle = lifecycleOwner;
    this.vpnManager = vpnManager;
    this.uiHost = uiHost;
  }

  @Override
  public void onDestroy(LifecycleOwner lifecycleOwner) {
    lifecycleOwner.getLifecycle().removeObserver(this);

    if (pendingVpnListener != null) {
      vpnManager.removeObserver(pendingVpnListener);
    }
    pendingVpnListener = null;
  }
}

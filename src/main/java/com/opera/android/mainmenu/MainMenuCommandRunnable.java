/*
 * Runs one of two main-menu entries picked by the integer type. Each branch reports its action to
 * the controller before it acts through the host's navigation host.
 */
package com.opera.android.mainmenu;

import unnamed.DnsProvider;
import unnamed.MainMenuAction;
import unnamed.NavigationHost;
import unnamed.VpnSettingsFragment;

public final class MainMenuCommandRunnable implements Runnable {
   public final BaseContentViewController controller;
   public final int type;

   public MainMenuCommandRunnable(BaseContentViewController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public void run() {
      switch (this.type) {
         case 0:
            this.controller.dispatchAction(MainMenuAction.VPN);
            ((NavigationHost) this.controller.host.navigationHost).show(null, VpnSettingsFragment.class);
            break;
         // Every non-zero type lands here. The secure DNS screen is opened through the DnsProvider
         // service, looked up from the navigation host's services.
         default:
            this.controller.dispatchAction(MainMenuAction.DNS);
            ((NavigationHost) this.controller.host.navigationHost).services.getService(DnsProvider.class).openSecureDns();
      }

   }
}

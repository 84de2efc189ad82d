/*
 * Runs one of two main-menu entries chosen by type. 0 reports the flow action and shows a flow
 * fragment; any other value reports the share action and posts a share event on the event bus
 * instead of navigating.
 */
package com.opera.android.mainmenu;

import com.opera.android.flow.MyFlowFragment;

import unnamed.EventBus;
import unnamed.MainMenuAction;
import unnamed.NavigationHost;
import unnamed.ShareEvent;

public final class MainMenuFlowRunnable implements Runnable {
   public final BaseContentViewController controller;
   public final int type;

   public MainMenuFlowRunnable(BaseContentViewController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public void run() {
      switch (this.type) {
         case 0:
            this.controller.dispatchAction(MainMenuAction.FLOW);
            NavigationHost navigationHost = (NavigationHost) this.controller.host.navigationHost;
            // The fragment is built from the navigation host's own services, flow delegate and
            // flow provider, so one host reference supplies all three.
            navigationHost.showFragment(new MyFlowFragment(navigationHost.services, navigationHost.flowDelegate, navigationHost.flowProvider));
            break;
         default:
            this.controller.dispatchAction(MainMenuAction.SHARE);
            EventBus.post(new ShareEvent());
      }

   }
}

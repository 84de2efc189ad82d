/*
 * Runs one of two main-menu entries chosen by type, and each branch reports its action to the
 * controller first. Type 0 then shows a new history fragment; any other type asks the
 * ClearDataProvider service to show clear-data.
 */
package com.opera.android.mainmenu;

import com.opera.android.history.HistoryFragment;

import unnamed.ClearDataProvider;
import unnamed.MainMenuAction;
import unnamed.NavigationHost;

public final class MainMenuHistoryRunnable implements Runnable {
   public final BaseContentViewController controller;
   public final int type;

   public MainMenuHistoryRunnable(BaseContentViewController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public void run() {
      switch (this.type) {
         case 0:
            this.controller.dispatchAction(MainMenuAction.HISTORY);
            ((NavigationHost) this.controller.host.navigationHost).showFragment(new HistoryFragment());
            break;
         // Every non-zero type, negative ones included, reaches this branch.
         default:
            this.controller.dispatchAction(MainMenuAction.CLEAR_DATA);
            ((NavigationHost) this.controller.host.navigationHost).services.getService(ClearDataProvider.class).showClearData();
      }

   }
}

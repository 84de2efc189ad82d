/*
 * Runs one of three main-menu entries chosen by type, each reporting its action to the controller
 * before navigating. 0 shows data savings, 1 asks ClearDataProvider to show clear-cache, and any
 * other value shows the reading list.
 */
package com.opera.android.mainmenu;

import unnamed.ClearDataProvider;
import unnamed.DataSavingsFragment;
import unnamed.MainMenuAction;
import unnamed.NavigationHost;
import unnamed.ReadingListFragment;

public final class MainMenuNavigationRunnable implements Runnable {
   public final BaseContentViewController controller;
   public final int type;

   public MainMenuNavigationRunnable(BaseContentViewController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public void run() {
      switch (this.type) {
         case 0:
            this.controller.dispatchAction(MainMenuAction.DATA_SAVINGS);
            ((NavigationHost) this.controller.host.navigationHost).showFragment(new DataSavingsFragment());
            break;
         case 1:
            this.controller.dispatchAction(MainMenuAction.CLEAR_CACHE);
            ((NavigationHost) this.controller.host.navigationHost).services.getService(ClearDataProvider.class).showClearCache();
            break;
         // Types 2 and above, and negative values, all reach the reading-list branch.
         default:
            this.controller.dispatchAction(MainMenuAction.READING_LIST);
            ((NavigationHost) this.controller.host.navigationHost).showFragment(new ReadingListFragment());
      }

   }
}

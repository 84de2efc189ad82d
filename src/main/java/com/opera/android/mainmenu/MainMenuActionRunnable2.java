/*
 * Runs one of two main-menu entries, chosen by the integer type given at construction. Each branch
 * first reports its action to the controller and then navigates through the controller's host.
 */
package com.opera.android.mainmenu;

import com.opera.android.bookmarks.BookmarksFragment;

import unnamed.MainMenuAction;
import unnamed.NavigationHost;
import unnamed.SyncSettingsFragment;

public final class MainMenuActionRunnable2 implements Runnable {
   public final BaseContentViewController controller;
   public final int type;

   public MainMenuActionRunnable2(BaseContentViewController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public void run() {
      switch (this.type) {
         case 0:
            this.controller.dispatchAction(MainMenuAction.BOOKMARKS);
            ((NavigationHost) this.controller.host.navigationHost).showFragment(new BookmarksFragment());
            break;
         // Any type other than 0 takes the sync branch, not only 1.
         default:
            this.controller.dispatchAction(MainMenuAction.SYNC);
            ((NavigationHost) this.controller.host.navigationHost).show(null, SyncSettingsFragment.class);
      }

   }
}

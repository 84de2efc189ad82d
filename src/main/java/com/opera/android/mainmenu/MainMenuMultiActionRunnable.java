/*
 * Runs one of several main-menu actions, and the class of the target depends on the type. Types 0
 * to 2 cast it to the content controller, while any other type casts it to the promo binder and
 * rechecks visibility. Type 0 opens downloads, type 1 opens the security screen through
 * DnsProvider, and type 2 handles a tap on the premium promo view.
 */
package com.opera.android.mainmenu;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.downloads.DownloadsFragment;

import unnamed.BrowserEventSink;
import unnamed.DnsProvider;
import unnamed.MainMenuAction;
import unnamed.NavigationHost;
import unnamed.TextUtils2;
import unnamed.ValueEnum3;

public final class MainMenuMultiActionRunnable implements Runnable {
   /**
    * Declared as Object because its class depends on type. A mismatched pair fails with
    * ClassCastException in run.
    */
   public final Object target;
   public final int type;

   public MainMenuMultiActionRunnable(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void run() {
      switch (this.type) {
         case 0:
            BaseContentViewController controller = (BaseContentViewController) this.target;
            controller.dispatchAction(MainMenuAction.DOWNLOADS);
            ((NavigationHost) controller.host.navigationHost).showFragment(new DownloadsFragment());
            break;
         case 1:
            BaseContentViewController controller2 = (BaseContentViewController) this.target;
            controller2.dispatchAction(MainMenuAction.PRIVACY);
            ((NavigationHost) controller2.host.navigationHost).services.getService(DnsProvider.class).openSecurity();
            break;
         case 2:
            BaseContentViewController controller3 = (BaseContentViewController) this.target;
            View root = controller3.menuItemsBinding.root;
            BrowserEventSink badgeCounter = controller3.host.badgeCounter;
            ValueEnum3 metadata;
            // The inflated promo root's id shows which slot was used: the top stub maps to OFF and
            // the bottom stub to ON. That value is then passed to the badge counter.
            switch (root.getId()) {
               case R.id.premium_promo_top:
                  metadata = ValueEnum3.OFF;
                  break;
               case R.id.premium_promo_bottom:
                  metadata = ValueEnum3.ON;
                  break;
               default:
                  throw new IllegalStateException(
                     TextUtils2.format("Unexpected id for premium promotion view: ", root.getId()));
            }

            badgeCounter.onDialogShow(metadata);
            NavigationHost navigationHost = (NavigationHost) controller3.host.navigationHost;
            // The premium handler is opened only when premium status is enabled, but the dialog
            // event has already been reported either way.
            if (navigationHost.premiumStatus.isEnabled()) {
               navigationHost.premiumHandler.open(0);
            }
            break;
         default:
            ((PremiumPromoBinder) this.target).onSheetStateChanged();
      }

   }
}

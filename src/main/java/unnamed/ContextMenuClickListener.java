/*
 * Handles a click on a context menu sheet entry, with the action code fixed at construction
 * deciding what happens. Action 0 launches a SENDTO intent for the link URL. Every other code
 * reads the sheet's source URL and referrer and passes them, with the web contents, to N.M8vd_RmR.
 */
package unnamed;

import J.N;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.opera.android.browser.Referrer;
import com.opera.android.browser.WebContentsWrapper;

public final class ContextMenuClickListener implements View.OnClickListener {
   public final int action;
   public final com.opera.android.browser.chromium.contextmenu.ContextMenuSheet menu;

   public ContextMenuClickListener(com.opera.android.browser.chromium.contextmenu.ContextMenuSheet anothermenu, int action) {
      super();
      this.action = action;
      this.menu = anothermenu;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      com.opera.android.browser.chromium.contextmenu.ContextMenuSheet menu = this.menu;
      switch (action) {
         case 0: {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse(menu.params.linkUrl));
            // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity can handle the intent, the ActivityNotFoundException is swallowed and
            // the click does nothing.
            try {
               menu.getContext2().startActivity(intent);
            } catch (ActivityNotFoundException exception) { }
            return;
         }
      }
      SheetParams params = menu.params;
      String sourceUrl = params.sourceUrl;
      Referrer referrer = params.referrer;
      WebContentsWrapper webContentsWrapper = menu.content;
      // When the sheet has no referrer, the empty string is passed as the referrer URL.
      String referrerUrl = "";
      if (referrer != null) {
         webContentsWrapper.getClass();
         referrerUrl = referrer.referrerUrl;
      }
      N.M8vd_RmR(webContentsWrapper.getWebContents(), sourceUrl, referrerUrl);
   }
}

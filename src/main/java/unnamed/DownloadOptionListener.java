package unnamed;

import J.N;

import android.view.View;

import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.Referrer;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

/**
 * The context menu's link options (ContextMenuSheet). Kind 0: download the link - the link URL and
 * the page's referrer go to the engine's download call, as the save-image option
 * (ContextMenuClickListener) hands the image URL. Kind 1: open the linked image in the current tab.
 */
public final class DownloadOptionListener implements View.OnClickListener {
    public final ContextMenuSheet menu;
    public final int kind;

    public DownloadOptionListener(ContextMenuSheet menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SheetParams params = menu.params;
        Referrer referrer = params.referrer;
        if (kind == 0) {
            // Without a referrer an empty string is passed, never null.
            N.M8vd_RmR(menu.content.getWebContents(), params.linkUrl, referrer != null ? referrer.referrerUrl : "");
            return;
        }
        BrowserNavigator.NavigationRequest request =
                BrowserNavigator.createRequest(params.srcUrl, DeepLinkRouter.Link, true);
        request.referrer = referrer;
        menu.resultCallback.onResult2(new BrowserNavigator(request));
    }
}

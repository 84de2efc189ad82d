package unnamed;

import J.N;

import android.view.View;

import com.opera.android.browser.Referrer;
import com.opera.android.browser.chromium.ChromiumContent;

public final class ContextMenuClickListener4 implements View.OnClickListener {
    public final int actionType;
    public final com.opera.android.browser.chromium.contextmenu.ContextMenuSheet menu;

    public ContextMenuClickListener4(com.opera.android.browser.chromium.contextmenu.ContextMenuSheet controller, int actionType) {
        this.actionType = actionType;
        this.menu = controller;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 passes params.srcUrl and its referrer to a native call. Every other value opens
        // linkUrl through the wrapper.
        switch (actionType) {
            case 0:
                final com.opera.android.browser.chromium.contextmenu.ContextMenuSheet menuController = this.menu;
                final SheetParams params = menuController.params;
                final String url = params.srcUrl;
                final ChromiumContent content = menuController.content;
                final Referrer referrer = params.referrer;
                if (referrer != null) {
                    // Null check on the content, done only when a referrer exists. Without one,
                    // getWebContents fails on null instead.
                    content.getClass();
                }
                // A missing referrer is sent as an empty string.
                N.M8vd_RmR(content.getWebContents(), url, referrer != null ? referrer.referrerUrl : "");
                return;
            default:
                final com.opera.android.browser.chromium.contextmenu.ContextMenuSheet linkMenu = this.menu;
                final SheetParams linkParams = linkMenu.params;
                final String linkUrl = linkParams.linkUrl;
                // The referrer is passed as is, even when null.
                linkMenu.content.loadUrl(linkUrl, linkParams.referrer, DeepLinkRouter.Link);
                return;
        }
    }
}

/*
 * Click handler for a context menu sheet, where the action code fixed at construction decides what
 * a click does. Code 0 copies the link text to the clipboard. Every other code opens the menu's
 * link URL in a tab.
 */
package unnamed;

import android.view.View;

import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

public final class ContextMenuClickListener3 implements View.OnClickListener
{
    /**
     * Only 0 is treated specially; any other value takes the open-link branch.
     */
    public final int action;
    public final ContextMenuSheet menu;

    public ContextMenuClickListener3(ContextMenuSheet contextMenu, int i)
    {
        action = i;
        menu = contextMenu;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                MiscUtils.copyToClipboard(menu.getContext2(), menu.params.linkText);
                return;
            default:
                ContextMenuSheet contextMenu = menu;
                // Both flags after the request are false.
                contextMenu.openLinkInTab(
                        BrowserNavigator.createRequest(contextMenu.params.linkUrl, DeepLinkRouter.Link, false),
                        false,
                        false);
                return;
        }
    }
}

/*
 * Click handler for a context menu sheet, where i picks the action. Value 0 copies the link URL to
 * the clipboard; any other value asks the sheet's helper to retrieve the image, with a
 * DispatchAdapter as the listener.
 */
package unnamed;

import android.view.View;

import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

public final class ContextMenuClickListener2 implements View.OnClickListener {
    public ContextMenuClickListener2(ContextMenuSheet menu, int i) {
        this.menu = menu;
        this.i = i;
    }

    public final int i;
    public final ContextMenuSheet menu;

    @Override
    public final void onClick(View view) {
        ContextMenuSheet contextMenu = this.menu;
        switch (this.i) {
            case 0:
                CommonUtils.copyToClipboard(contextMenu.getContext2(), contextMenu.params.linkUrl);
                return;
            default:
                // Dereferences the menu, so a null menu fails before the listener is built.
                contextMenu.getClass();
                DispatchAdapter listener = new DispatchAdapter(contextMenu, 7);
                contextMenu.helper.retrieveImage(0, 2048, 1, listener);
        }
    }
}

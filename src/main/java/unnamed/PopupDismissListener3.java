/*
 * Forwards a popup's dismissal to its owner by calling owner.b with null on each onDismiss
 * callback.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener3 implements PopupWindow.OnDismissListener
{
    public final org.chromium.content.browser.input.d owner;

    public PopupDismissListener3(org.chromium.content.browser.input.d owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onDismiss()
    {
        owner.b(null);
    }
}

/*
 * Shows a popup as a drop-down anchored to a view, with pixel offsets and a gravity.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowUtils
{
    public static void showDropDown(final PopupWindow popupWindow, final View view, final int xOffset, final int yOffset, final int gravity) {
        popupWindow.showAsDropDown(view, xOffset, yOffset, gravity);
    }
}

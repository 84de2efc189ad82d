package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;

/** The accessibility delegate of a shown popup menu's list, kept with the popup it belongs to. */
public final class MenuListDelegate extends AccessibilityDelegateCompat {
    public final MenuPopupHelper popup;

    public MenuListDelegate(MenuPopupHelper popup) {
        this.popup = popup;
    }
}

package unnamed;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

import com.opera.android.theme.PopupBackgroundThemer;

/**
 * A ListPopupWindow whose popup is an AnchoredPopupWindow built with the given width and height.
 */
public final class AnchoredPopupWindow2 extends ListPopupWindow {
    public final int anchorWidth;
    public final int anchorHeight;
    /** The popup that replaces the one the superclass made (its mPopup is not visible here). */
    public final AnchoredPopupWindow popup;

    public AnchoredPopupWindow2(Context anchor, int maxWidth, int maxHeight) {
        super(anchor, null, maxWidth, maxHeight);
        this.anchorWidth = maxWidth;
        this.anchorHeight = maxHeight;
        // Replaces the popup made by the superclass, so every later call works on the anchored
        // popup.
        this.popup = new AnchoredPopupWindow(this, anchor, maxWidth, maxHeight);
        ReflectUtils.setPrivateField(this, "mPopup", popup);
        this.popup.setInputMethodMode(INPUT_METHOD_NEEDED);
    }

    @Override
    public void show() {
        // Clipping to the window is switched off through reflection while the popup is shown.
        Object mSleep = ReflectUtils.getPrivateField(this, "sSetClipToWindowEnabledMethod");

        if (!popup.isClippingEnabled())
            ReflectUtils.setPrivateField(this, "sSetClipToWindowEnabledMethod", null);

        super.show();

        if (popup.getBackground() != null) {
            // Themes the background only when the popup has one.
            new PopupBackgroundThemer(popup, anchorWidth, anchorHeight);
        }
        if (!popup.isClippingEnabled())
            ReflectUtils.setPrivateField(this, "sSetClipToWindowEnabledMethod", mSleep);
    }
}

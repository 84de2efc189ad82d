package com.opera.android;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The browser's main menu popup, shown below its anchor view; OmniButtonView's menu button
 * toggles it, dismissing it when it is already showing.
 */
public class MenuPopup extends PopupWindow {
    public MenuPopup(Context context) {
        super(context);
    }

    /** Shows the popup below the anchor view. */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}

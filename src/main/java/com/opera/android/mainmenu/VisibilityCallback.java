/*
 * Shows or hides the header indicator in a BaseContentViewController's main-menu binding from a
 * Boolean value. True makes the indicator visible, and false sets it to GONE, so it takes no space
 * in the layout.
 */
package com.opera.android.mainmenu;

import android.view.View;

import unnamed.Consumer3;
import unnamed.MainMenuContentBinding;
import unnamed.MainMenuHeaderBinding;

public final class VisibilityCallback implements Consumer3 {
    public final BaseContentViewController controller;

    public VisibilityCallback(BaseContentViewController base_content_view_controller) {
        controller = base_content_view_controller;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing a null value throws NullPointerException, so the observed value must never be
        // null.
        boolean visiblity = (Boolean) obj;
        MainMenuContentBinding view_binding = controller.binding;
        MainMenuHeaderBinding main_menu_container = view_binding.header;
        main_menu_container.indicator.setVisibility(visiblity ? View.VISIBLE : View.GONE);
    }
}

/*
 * Registers a BaseContentViewController with a ContentBarState.Observers collection when that
 * collection arrives as the changed value. The controller's contentBinder is added first, then the
 * controller itself, so both follow the same content-bar changes.
 */
package com.opera.android.mainmenu;

import unnamed.Consumer3;
import unnamed.ContentBarState;

public final class BaseContentViewCallback implements Consumer3 {
    public final BaseContentViewController controller;

    public BaseContentViewCallback(BaseContentViewController base_content_view_controller) {
        controller = base_content_view_controller;
    }

    @Override
    public final void onValueChanged(Object obj) {
        // The value is cast without a check, so anything other than a ContentBarState.Observers
        // throws ClassCastException.
        ContentBarState.Observers on_content_bar_visibility_changed = (ContentBarState.Observers) obj;

        BaseContentViewController base_content_view_controller = controller;

        on_content_bar_visibility_changed.add(base_content_view_controller.contentBinder);

        on_content_bar_visibility_changed.add(base_content_view_controller);
    }
}

/*
 * A popup that the coordinator shows on an activity and dismisses again when its request finishes.
 */
package com.opera.android.ui;

import androidx.fragment.app.FragmentActivity;

public interface DialogUiRequest extends UiRequestCoordinator.PopupRequest {
    void show(FragmentActivity activity);

    void dismiss();
}

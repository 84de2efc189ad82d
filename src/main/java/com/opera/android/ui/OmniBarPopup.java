package com.opera.android.ui;

/**
 * The popup shown next to the minimized omnibar.
 */
public interface OmniBarPopup extends UiRequestCoordinator.PopupRequest {
    void hide(UiRequestCoordinator.UiRequest.DismissReason reason);
}

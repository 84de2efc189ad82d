package com.opera.android.ui;

/**
 * UI created by a DialogFactory and shown by the dialog presenter.
 */
public interface DialogUiRequest extends UiRequestCoordinator.PopupRequest {
}

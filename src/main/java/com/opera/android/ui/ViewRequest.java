package com.opera.android.ui;

import android.view.View;

import unnamed.SnackbarWrapper;

/**
 * A request shown as a view inside a host, such as a snackbar over the browser content.
 */
public interface ViewRequest extends UiRequestCoordinator.UiRequest {
    SnackbarWrapper createPresenter(View owner);
}

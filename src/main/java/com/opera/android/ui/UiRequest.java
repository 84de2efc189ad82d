package com.opera.android.ui;

/**
 * A request shown by the UI queues. The nested interfaces add nothing: they let callers name the
 * one DismissReason as a member of each of them.
 */
public interface UiRequest extends UiRequestCoordinator.UiRequest {
    interface Dismissal extends UiRequestCoordinator.UiRequest {}

    interface Outcome extends UiRequestCoordinator.UiRequest {}

    interface Result extends UiRequestCoordinator.UiRequest {}

    interface Callback extends UiRequestCoordinator.UiRequest {}

    interface Listener extends UiRequestCoordinator.UiRequest {}

    interface DialogRequest extends UiRequestCoordinator.UiRequest {}
}

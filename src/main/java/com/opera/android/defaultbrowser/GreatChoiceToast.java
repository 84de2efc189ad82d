/*
 * Queues the great-choice toast on the given coordinator's snackbar queue when run.
 * DefaultBrowserPrompt.notifySuccess posts it to the main thread 200 ms after telling its
 * listeners.
 */
package com.opera.android.defaultbrowser;

import com.browser.operb.R;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.ToastRequest;

public final class GreatChoiceToast implements Runnable {
    public final UiRequestCoordinator coordinator;

    public GreatChoiceToast(UiRequestCoordinator uiRequestCoordinator) {
        this.coordinator = uiRequestCoordinator;
    }

    @Override
    public final void run() {
        ToastRequest toastRequest = new ToastRequest(R.string.toast_great_choice, 5000);
        this.coordinator.snackbarQueue.enqueue(toastRequest);
    }
}

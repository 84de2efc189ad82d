/*
 * Forwards the dismissal of the default-browser prompt to its owner as a DIALOG event, reported at
 * level HIGH when the dialog was cancelled and at MEDIUM for any other reason.
 */
package com.opera.android.defaultbrowser;

import com.opera.android.ui.UiRequestCoordinator;

import unnamed.Level4;
import unnamed.PromptEvent;

public final class DefaultBrowserResultListener implements DefaultBrowserPrompt.PromptTarget {
    public final DefaultBrowserPrompt owner;

    public DefaultBrowserResultListener(DefaultBrowserPrompt owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            this.owner.reportEvent(Level4.HIGH, PromptEvent.DIALOG);
        } else {
            this.owner.reportEvent(Level4.MEDIUM, PromptEvent.DIALOG);
        }
    }
}

package com.opera.android.ui;

/**
 * Dialogs waiting their turn. An Entry is one of them, handed around as a weak handle; fire()
 * shows it (DispatchRunnable4 kind 7 runs it when its turn comes).
 */
public final class UiDialogQueue {
    /** A queued dialog. */
    public abstract static class Entry implements UiRequestCoordinator.WeakHandle {
        /** Shows the dialog now. */
        public abstract void fire();
    }

    private UiDialogQueue() {
    }
}

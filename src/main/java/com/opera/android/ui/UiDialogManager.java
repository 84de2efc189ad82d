package com.opera.android.ui;

/** Shows the UI's dialogs; a dialog's listener is told how it ended. */
public final class UiDialogManager {
    private UiDialogManager() {
    }

    /** A dialog the manager shows. */
    public interface Dialog {
        /** How a dialog ended, handed to its result listener (onDialogResult). */
        final class Result {
        }
    }
}

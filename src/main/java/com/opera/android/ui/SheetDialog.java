package com.opera.android.ui;

/**
 * Names the dialogs the UI queues show: a shown dialog's request is its handle, as the dialog's
 * show listener (DialogRequest.ShowListener) receives it.
 */
public final class SheetDialog {
    private SheetDialog() {
    }

    public static final class Request {
        private Request() {
        }

        /** The request of a dialog that is showing. */
        public interface Handle {
        }
    }
}

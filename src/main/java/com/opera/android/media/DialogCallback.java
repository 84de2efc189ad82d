/*
 * Listener handed to the capture devices dialog. It only holds the CaptureDevicesDialogDelegate
 * that created it.
 */
package com.opera.android.media;

import com.opera.android.browser.dialog.CaptureDevicesDialog;

public final class DialogCallback implements CaptureDevicesDialog.Listener {
    public final CaptureDevicesDialogDelegate owner;

    public DialogCallback(CaptureDevicesDialogDelegate captureDevicesDialogDelegate) {
        owner = captureDevicesDialogDelegate;
    }
}

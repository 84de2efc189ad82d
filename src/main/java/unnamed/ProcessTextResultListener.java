/*
 * Handles the result of a text-processing activity started for a selection. It returns early
 * unless the controller's WebContentsImpl is present, the activity returned RESULT_OK with data,
 * and both controller flags z and r are set. Only then does it read the EXTRA_PROCESS_TEXT text
 * and apply it.
 */
package unnamed;

import J.N;

import android.app.Activity;
import android.content.Intent;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.ui.base.WindowAndroid;

public final class ProcessTextResultListener implements WindowAndroid.b {
    public final SelectionPopupControllerImpl selectionPopupController;

    public ProcessTextResultListener(SelectionPopupControllerImpl selectionPopupController) {
        this.selectionPopupController = selectionPopupController;
    }

    @Override
    public final void a(Intent data, int resultCode) {
        SelectionPopupControllerImpl controller = selectionPopupController;

        WebContentsImpl webContents = controller.f;
        // Without web contents there is nothing to edit, so the result is dropped.
        if (webContents == null) {
            return;
        }

        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        if (!controller.z || !controller.r) {
            return;
        }

        CharSequence result = data.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        // A result without processed text leaves the selection unchanged.
        if (result != null) {
            String replacement = result.toString();
            webContents.e();
            // Replaces the current selection with the processed text.
            N.MevqfbP8(webContents.c, replacement);
        }
    }
}

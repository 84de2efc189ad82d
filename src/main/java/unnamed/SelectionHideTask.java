/*
 * Uses the platform's default action-mode hide duration for the selection controller. It makes a
 * delayed post due one millisecond before that duration ends, and a conditional hide call given
 * the full duration, so a 120 ms duration posts with a 119 ms delay.
 */
package unnamed;

import android.view.ViewConfiguration;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;

public final class SelectionHideTask implements Runnable {
    public final SelectionPopupControllerImpl selectionController;

    public SelectionHideTask(SelectionPopupControllerImpl c) {
        selectionController = c;
    }

    @Override
    public final void run() {
        int i = SelectionPopupControllerImpl.K;
        SelectionPopupControllerImpl c = selectionController;
        long defaultActionModeHideDuration = ViewConfiguration.getDefaultActionModeHideDuration();
        c.c_3.postDelayed(c.l, defaultActionModeHideDuration - 1L);
        if (c.m()) {
            c.n.hide(defaultActionModeHideDuration);
        }
    }
}

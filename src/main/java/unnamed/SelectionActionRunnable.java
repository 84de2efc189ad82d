/*
 * Runnable that passes a newly constructed TextSelection.Result to the owner request's callback.
 * That callback must be a SelectionPopupControllerImpl.b, or the cast fails.
 */
package unnamed;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;

public final class SelectionActionRunnable implements Runnable {
    public final SelectionRequest owner;

    public SelectionActionRunnable(SelectionRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TextSelection.ResultCallback callback = owner.callback;
        TextSelection.Result result = new TextSelection.Result();
        ((SelectionPopupControllerImpl.b) callback).a(result);
    }
}

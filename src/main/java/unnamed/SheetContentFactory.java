/*
 * Creates a SheetContent tied to this factory for each tab request and ends by running the
 * superclass's onFinished.
 */
package unnamed;

import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequestCoordinator;

public final class SheetContentFactory extends SheetPresenter.SheetFactory {
    public final BrowserController controller;

    public SheetContentFactory(BrowserController controller) {
        this.controller = controller;
    }

    @Override
    public final SheetPresenter createSheet(SheetHost host, Tab tab) {
        return new SheetContent(host, this);
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        super.onFinished(dismissReason);
        // Only a CANCELLED dismissal sends Level4.HIGH to the controller's callback, and only
        // after the superclass has handled the finish.
        if (dismissReason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            this.controller.getCallback().onResult(Level4.HIGH);
        }
    }
}

/*
 * Supplies the save-card panel to the UI request coordinator: it builds the panel view from the
 * stored controller and request, and reports a cancelled dismissal back to the controller.
 */
package unnamed;

import android.content.Context;

import com.opera.android.ui.UiRequestCoordinator;

public final class CancelAwareFactory extends DismissablePanel.PanelFactory {
    public final SaveCardCallback callback;
    public final SaveCardRequest request;

    public CancelAwareFactory(SaveCardController controller, SaveCardRequest request) {
        this.request = request;
        // The controller is kept under its callback type; onFinished casts it back, which works
        // because this constructor is the only place the field is set.
        this.callback = controller;
    }

    @Override
    public final int getPanelId() {
        return 1;
    }

    @Override
    public final DismissablePanel createPanel(Context context) {
        return new PopupViewFactory(SaveCardViewFactory.create(context, this.callback, this.request));
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason dismissReason) {
        // Only a CANCELLED dismissal is forwarded, so other dismiss reasons end the request
        // without notifying the controller.
        if (dismissReason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            ((SaveCardController) this.callback).onDismissed(this.request, UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
    }
}

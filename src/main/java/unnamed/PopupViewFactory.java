/*
 * A dismissable panel whose view is a PopupLayout inflated from the presenter, with this panel as
 * the layout's listener. A close request from the layout dismisses with reason USER_INTERACTION.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.ui.UiRequestCoordinator;

public final class PopupViewFactory extends DismissablePanel implements PopupLayout.Listener {
    public final PopupPresenter presenter;

    public PopupViewFactory(PopupPresenter presenter2) {
        this.presenter = presenter2;
        if (presenter2.onDismiss != null) {
            // The listener is added only when onDismiss is non-null at construction. The field is
            // read again at the moment the dismissal fires.
            listeners.addListener(reason -> presenter2.onDismiss.run());
        }
    }

    @Override
    public final View createView(Context ctx) {
        return PopupLayout.inflate(ctx, this.presenter, this, true).root;
    }

    @Override
    public final void onCloseRequested() {
        dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}

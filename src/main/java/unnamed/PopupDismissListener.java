/*
 * On dismissal, detaches the controller's listener from its browser handle, unregisters the anchor
 * and clears the controller's popup field so the dismissed window is no longer referenced.
 */
package unnamed;

import android.widget.PopupWindow;

import com.opera.android.ui.Registrations;
import com.opera.android.ui.WeakListenerRegistry;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController presenter;
    public final Registrations.Registration anchor;

    public PopupDismissListener(PopupController presenter, WeakListenerRegistry.Listener anchor) {
        this.presenter = presenter;
        this.anchor = anchor;
    }

    @Override
    public final void onDismiss() {
        PopupController presenter = this.presenter;
        presenter.browserHandle.removeListener(presenter.listener);
        ((WeakListenerRegistry.Listener) anchor).unregister();
        presenter.popup = null;
    }
}

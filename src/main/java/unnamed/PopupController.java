package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.opera.android.BrowserActivity;
import com.opera.android.FocusRegistry;
import com.opera.android.RootView;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * Holds a popup's anchor and collaborators. popup is the only mutable field and stays null until
 * assigned elsewhere.
 */
public final class PopupController {
    public PopupWindow popup;
    public final View anchorView;
    public final UiRequestCoordinator host;
    public final FocusRegistry browserHandle;
    public final FocusRegistry.FocusListener listener;

    public PopupController(RootView anchor, UiRequestCoordinator host,
                           BrowserActivity browserHandle, PopupFocusListener listener) {
        anchorView = anchor;
        this.host = host;
        this.browserHandle = browserHandle;
        this.listener = listener;
    }
}

package unnamed;

import android.view.View;

import com.opera.android.browser.TabManager;
import com.opera.android.browser.chromium.ChromiumContainerView;

/**
 * Tracks the active state of a content and applies the requested visibility
 * to its {@link ChromiumContainerView}.
 */
public final class ContainerVisibilityController {
    public final TabManager contentHost;
    public final SystemInsets listener;
    public boolean active;
    public int visibility;
    public boolean hideWhenZero;
    public ChromiumContainerView containerView;

    public ContainerVisibilityController(TabManager contentHost, SystemInsets listener) {
        this.contentHost = contentHost;
        this.listener = listener;
    }

    public final void setActive(boolean active) {
        // Repeating the current state is a no-op, so the listener only hears about real
        // transitions.
        if (active == this.active) {
            return;
        }
        this.active = active;
        SystemInsets listener = this.listener;
        if (active == false) {
            listener.onDeactivated();
        } else {
            listener.onActivated();
        }
    }

    public final void setVisibility(int newVisibility) {
        // The requested value is stored, not the value actually applied, so clearing hideWhenZero
        // later can restore it.
        visibility = newVisibility;
        int actualVisibility = newVisibility;
        // A visible container is shown as invisible while hideWhenZero is set.
        if (actualVisibility == 0 && hideWhenZero) {
            actualVisibility = View.INVISIBLE;
        }
        // containerView must be set before this is called.
        containerView.setVisibility(actualVisibility);
    }
}

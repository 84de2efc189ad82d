package unnamed;

import android.view.View;

/**
 * An available sidebar panel paired with the view it was collected for
 * (DelegatingCallback4.visit adds one per enabled SidebarPanel child).
 */
public final class SidebarPanelEntry {
    public final View host;
    public final SidebarPanel panel;

    public SidebarPanelEntry(View host, SidebarPanel panel) {
        this.host = host;
        this.panel = panel;
    }
}

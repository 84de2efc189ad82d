/*
 * Contract for a sidebar panel, identified by a string id and backed by a View.
 */
package unnamed;

import android.view.View;

public interface SidebarPanel {
    void onDestroy();

    String getPanelId();

    PanelController getPanelController();

    View getView();

    boolean isAvailable();

    void setSelected2(boolean selected);
}

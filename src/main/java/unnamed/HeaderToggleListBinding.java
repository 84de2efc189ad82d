package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/** The views of a settings screen of a header, a switch and a list under it. */
public final class HeaderToggleListBinding {
    public final LinearLayout root;
    public final View header;
    public final View toggle;
    public final LinearLayout container;
    public final View list;

    public HeaderToggleListBinding(LinearLayout root, View header, View toggle, LinearLayout container, View list) {
        this.root = root;
        this.header = header;
        this.toggle = toggle;
        this.container = container;
        this.list = list;
    }
}

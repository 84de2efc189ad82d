package unnamed;

import android.view.View;

/**
 * The tablet main menu layout: its root, the menu content (a binding of its own), the sheet, the
 * sheet's coordinator and the separator shown in landscape.
 */
public final class TabletMainMenuBinding {
    public final View root;
    public final Object content;
    public final View sheet;
    public final View coordinator;
    public final View separator;
    /** The layout variant the binding was made for. */
    public final int variant;

    public TabletMainMenuBinding(View root, Object content, View sheet, View coordinator, View separator, int variant) {
        this.root = root;
        this.content = content;
        this.sheet = sheet;
        this.coordinator = coordinator;
        this.separator = separator;
        this.variant = variant;
    }
}

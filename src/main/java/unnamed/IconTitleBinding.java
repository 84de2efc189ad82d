package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/** The views of a row of an icon and a title under a linear layout; kind tells which layout it was bound from. */
public final class IconTitleBinding {
    public final LinearLayout root;
    public final View icon;
    public final View title;
    public final int kind;

    public IconTitleBinding(LinearLayout root, View icon, View title, int kind) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.kind = kind;
    }
}

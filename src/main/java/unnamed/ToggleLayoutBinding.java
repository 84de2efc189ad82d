package unnamed;

import android.view.View;

/**
 * A main menu toggle: its icon, shadow, status text and title.
 */
public final class ToggleLayoutBinding {
    public final View root;
    public final View icon;
    public final View shadow;
    public final View statusText;
    public final View title;
    /** The layout variant the binding was made for. */
    public final int variant;

    public ToggleLayoutBinding(View root, View icon, View shadow, View statusText, View title, int variant) {
        this.root = root;
        this.icon = icon;
        this.shadow = shadow;
        this.statusText = statusText;
        this.title = title;
        this.variant = variant;
    }
}

package unnamed;

import android.view.View;

/** Where a PopupSheetHost shows its sheet: under a view, or (DEFAULT) the window's centre. */
public final class PopupAnchor {
    public static final PopupAnchor DEFAULT = new PopupAnchor(null);

    /** The view the popup drops down from; null for none. */
    public final View view;

    public PopupAnchor(View view) {
        this.view = view;
    }

    public static PopupAnchor forView(View view) {
        return new PopupAnchor(view);
    }
}

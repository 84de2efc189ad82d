package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Walking up a view hierarchy.
 */
public final class ViewHierarchy {
    private ViewHierarchy() {
    }

    /** The parent view, or null at the top of the hierarchy. */
    public static View getParent(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}

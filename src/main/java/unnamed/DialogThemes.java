package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * How a dialog-hosted sheet looks: as a plain dialog or as a sheet; and where an anchored one
 * points.
 */
public enum DialogThemes {
    DEFAULT,
    SHEET;

    /** The anchor view's bounds on screen, or null when it is not shown. */
    public static Rect forAnchor(View anchor) {
        if (anchor == null) {
            return null;
        }
        Rect rect = new Rect();
        return anchor.getGlobalVisibleRect(rect) ? rect : null;
    }
}

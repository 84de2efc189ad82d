package unnamed;

import com.opera.android.StatusBarDrawingFrameLayout;

/**
 * Tints the status bar behind the main menu sheet's header: the header colour at the alpha of
 * the sheet's expansion (fraction 0..1), drawn by the status bar frame.
 */
public final class HeaderTint {
    public final StatusBarDrawingFrameLayout view;
    public final int color;
    public float fraction = -1f;

    public HeaderTint(StatusBarDrawingFrameLayout view, int color) {
        this.view = view;
        this.color = color;
    }
}

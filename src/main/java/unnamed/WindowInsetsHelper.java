package unnamed;

import android.view.View;

/**
 * Pads a view by the system window insets on chosen sides: 1 left, 2 top, 4 right, 8 bottom.
 */
public final class WindowInsetsHelper {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;

    private WindowInsetsHelper() {
    }

    /** The view's own padding stays; the insets are added to it each time they change. */
    public static void apply(View view, int sides) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(left + ((sides & LEFT) != 0 ? insets.getSystemWindowInsetLeft() : 0),
                    top + ((sides & TOP) != 0 ? insets.getSystemWindowInsetTop() : 0),
                    right + ((sides & RIGHT) != 0 ? insets.getSystemWindowInsetRight() : 0),
                    bottom + ((sides & BOTTOM) != 0 ? insets.getSystemWindowInsetBottom() : 0));
            return insets;
        });
        view.requestApplyInsets();
    }
}

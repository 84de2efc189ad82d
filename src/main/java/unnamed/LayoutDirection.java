package unnamed;

import android.view.View;

/** The layout direction of views. */
public final class LayoutDirection {

    private LayoutDirection() {
    }

    public static boolean isRtl(View view) {
        return LayoutUtils.isRtl(view);
    }
}

package unnamed;

import android.view.View;

/** Helpers for an activity window's decor view. */
public final class DecorViewUtils {
    private DecorViewUtils() {
    }

    /**
     * Lays the content out edge to edge: behind the status bar and the navigation bar, keeping
     * the layout stable while the bars show or hide.
     */
    @SuppressWarnings("deprecation")
    public static void configure(View decorView) {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}

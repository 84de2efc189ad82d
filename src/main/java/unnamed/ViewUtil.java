package unnamed;

import android.view.View;

/**
 * Child lookups for the hand-written bindings; see ViewBindings.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Inflating item views; see ViewInflater.
 */
public final class ViewInflation {
    private ViewInflation() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return ViewInflater.inflate(parent, layout, root, attachToRoot);
    }
}

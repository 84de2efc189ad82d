package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.opera.api.Callback;

/**
 * Walks view trees.
 */
public final class ViewTrees {
    /** The holder of the static members, as Kotlin callers reach them. */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    private ViewTrees() {
    }

    /**
     * Hands every view under root (root not included) that is an instance of type to callback,
     * parents before their children.
     */
    @SuppressWarnings("unchecked")
    public static void collectDescendants(View root, Class<?> type, Callback callback) {
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                callback.onResult(child);
            }
            collectDescendants(child, type, callback);
        }
    }
}

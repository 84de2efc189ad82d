package unnamed;

import android.view.View;

/**
 * Looking up a view's children by id.
 */
public final class ViewChildren {
    private ViewChildren() {
    }

    /** The view with the id in parent's hierarchy; throws naming the id when there is none. */
    public static <T extends View> T requireChild(View parent, int id) {
        return ViewBindings.requireViewById(parent, id);
    }
}

package unnamed;

import android.view.View;

/**
 * View lookups by id. The findChild forms search below the root only (see ViewBindings); find,
 * findView and findById also match the root; the require forms throw when nothing is found.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T findById(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T require(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    public static <T extends View> T requireView(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    public static <T extends View> T requireViewById(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }
}

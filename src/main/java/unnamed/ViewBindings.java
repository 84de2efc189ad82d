package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for the view bindings: a child of the bound root found by id, or null.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The root itself is not matched: only views below it are searched. A root that is not a
     * ViewGroup has no children, so nothing is found.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Like View.findViewById, but a missing view throws, naming the id.
     */
    public static <T extends View> T requireViewById(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + resourceName(view, id));
        }
        return found;
    }

    static String resourceName(View view, int id) {
        try {
            return view.getResources().getResourceName(id);
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(id);
        }
    }
}

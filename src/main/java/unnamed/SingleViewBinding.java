package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A layout kept for one child view: its root and that child. kind is the number the user passes
 * for the layout it inflated.
 */
public final class SingleViewBinding implements ViewBinding {
    public final int kind;
    public final View child;
    public final ViewGroup root;

    public SingleViewBinding(int kind, View child, ViewGroup root) {
        this.kind = kind;
        this.child = child;
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

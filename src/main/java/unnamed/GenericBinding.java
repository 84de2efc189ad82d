package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The views of a one-field layout: its root and the field in it (SettingsSearchFragment's search
 * field: a TextInputLayout root and its edit text). kind tells the layout.
 */
public final class GenericBinding implements ViewBinding {
    public final ViewGroup root;
    public final View view;
    public final int kind;

    public GenericBinding(ViewGroup root, View view, int kind) {
        this.root = root;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

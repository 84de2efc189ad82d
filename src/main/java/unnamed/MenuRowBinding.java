package unnamed;

import android.view.View;

/** A row of the main menu header, by its root view. */
public final class MenuRowBinding {
    public final View root;

    public MenuRowBinding(View root) {
        this.root = root;
    }
}

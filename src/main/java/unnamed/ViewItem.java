package unnamed;

import android.view.View;

/**
 * A view as an item of a list.
 */
public final class ViewItem {
    public final View view;

    public ViewItem(View view) {
        this.view = view;
    }
}

package unnamed;

import android.view.View;

/**
 * Holds a view on behalf of code that works with it.
 */
public abstract class ViewDelegate {
    public final View view;

    public ViewDelegate(View view) {
        this.view = view;
    }
}

package unnamed;

import android.view.View;

/**
 * A popup shown in the toolbar's view tree (not a window): it is showing while its view is
 * visible, and dismiss() hides the view.
 */
public class Popup {
    public final View view;

    public Popup(View view) {
        this.view = view;
    }

    /** Hides the popup. */
    public void dismiss() {
        view.setVisibility(View.GONE);
    }
}

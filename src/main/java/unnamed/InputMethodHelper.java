package unnamed;

import android.view.View;

/** Reaches the input method for the page's views. */
public interface InputMethodHelper {
    /** Told of the input method's state. */
    interface Listener {
    }

    boolean isActive(View view);
}

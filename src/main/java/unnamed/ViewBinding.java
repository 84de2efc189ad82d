package unnamed;

import android.view.View;

/**
 * The views of an inflated layout, reached from its root.
 */
public interface ViewBinding {
    View getRoot();
}

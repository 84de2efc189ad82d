/*
 * Holds a DropdownPopup built from the given context and anchor view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ViewWrapper {

    public final DropdownPopup delegate;

    public ViewWrapper(Context context, View anchorView) {
        delegate = new DropdownPopup(context, anchorView);
    }
}

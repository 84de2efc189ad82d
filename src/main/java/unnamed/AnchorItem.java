package unnamed;

import android.content.Context;
import android.view.View;

/**
 * An item shown at an anchor view: its binder fills it in with the anchor's context
 * (ClickListenerA kind 2 binds it again when the anchor's theme changes).
 */
public final class AnchorItem {
    public final View anchor;
    public final Binder binder;

    public AnchorItem(View anchor, Binder binder) {
        this.anchor = anchor;
        this.binder = binder;
    }

    /** Fills the item in for the given context. */
    public interface Binder {
        void bind(Context context);
    }
}

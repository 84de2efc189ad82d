package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A side panel that can be collapsed; ActionCallback5 kind 4 collapses it.
 */
public class SidebarView extends FrameLayout {
    public SidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the panel. */
    public void collapse() {
        setVisibility(GONE);
    }
}

package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

/** The views of a "view more" cell (content_carousel_view_more); kind tells which layout it was bound from. */
public final class ViewMoreBinding {
    public final FrameLayout root;
    public final TextView title;
    public final int kind;

    public ViewMoreBinding(FrameLayout root, TextView title, int kind) {
        this.root = root;
        this.title = title;
        this.kind = kind;
    }
}

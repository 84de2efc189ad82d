package unnamed;

import android.graphics.Paint;
import android.view.ViewGroup;

/** What a view group needs to draw dividers between its children: the group, the paint and the height. */
public final class DividerDrawer {
    public final ViewGroup group;
    public final Paint paint = new Paint();
    public final int dividerHeight;

    public DividerDrawer(ViewGroup group, int color, int dividerHeight) {
        this.group = group;
        this.paint.setColor(color);
        this.dividerHeight = dividerHeight;
    }
}

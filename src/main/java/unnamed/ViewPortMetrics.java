package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Room a list leaves at the top of its viewport.
 */
public final class ViewPortMetrics {
    private ViewPortMetrics() {
    }

    /**
     * Keeps the first item of a list clear of what overlaps the list's top: spacing (room for a
     * header) plus topOffset (how far the header is moved down). The point gives both initial
     * values (x spacing, y topOffset); callers change the fields and invalidate the decorations.
     */
    public static final class ViewPortBounds extends RecyclerView.ItemDecoration {
        public int spacing;
        public int topOffset;

        public ViewPortBounds(Point initial) {
            this.spacing = initial.x;
            this.topOffset = initial.y;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing + topOffset;
            }
        }
    }
}

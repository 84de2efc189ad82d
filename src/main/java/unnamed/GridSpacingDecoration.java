package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid: spacing.x between columns (shared so every column keeps the same
 * width), the side padding at the outer edges, spacing.y between rows, topInset above the first
 * row and a subclass's extra spacing below an item.
 */
public abstract class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Point spacing;
    public final int spanCount;
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup;
    /** The space above the first row; its owner invalidates the decorations when it changes. */
    public int topInset;

    public GridSpacingDecoration(Point spacing, int spanCount, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.spanSizeLookup = spanSizeLookup;
    }

    /** The padding at the left and right edges of the grid. */
    public abstract int getSidePadding(Context context);

    /** The extra space below the item at the position. */
    public abstract int getExtraSpacing(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
        int spanSize = spanSizeLookup.getSpanSize(position);
        int side = getSidePadding(parent.getContext());
        outRect.left = spacing.x * spanIndex / spanCount;
        outRect.right = spacing.x - spacing.x * (spanIndex + spanSize) / spanCount;
        if (spanIndex == 0) {
            outRect.left += side;
        }
        if (spanIndex + spanSize >= spanCount) {
            outRect.right += side;
        }
        outRect.top = spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0 ? topInset : spacing.y;
        outRect.bottom = getExtraSpacing(position);
    }
}

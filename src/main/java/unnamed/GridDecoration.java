package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a grid's cells as its GridHelper says: the edge spacing round the grid and the item
 * spacing between cells, with every column given the same share so all cells are equally wide.
 */
public final class GridDecoration extends RecyclerView.ItemDecoration {
    public final GridHelper helper;

    public GridDecoration(GridHelper helper) {
        this.helper = helper;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager layoutManager = helper.layoutManager;
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int columns = helper.columnCount;
        int column = lookup.getSpanIndex(position, spanCount) * columns / spanCount;
        int row = lookup.getSpanGroupIndex(position, spanCount);
        int lastRow = lookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount);

        int edge = helper.edgeSpacing;
        int spacing = helper.itemSpacing;
        // Each column's two offsets add up to the same share of all the spacing across the grid.
        int share = (2 * edge + (columns - 1) * spacing) / columns;
        int start = edge + column * (spacing - share);
        int end = share - start;
        int before = row == 0 ? edge : 0;
        int after = row == lastRow ? edge : spacing;
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            outRect.set(rtl ? end : start, before, rtl ? start : end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}

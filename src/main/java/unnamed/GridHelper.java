package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

/** The shape of a grid of equal cells: its view and layout manager, the spacing between cells and at the edges, and the columns. */
public final class GridHelper {
    public final View view;
    public final GridLayoutManager layoutManager;
    public final int itemSpacing;
    public final int edgeSpacing;
    public final int columnCount;

    public GridHelper(View view, GridLayoutManager layoutManager, int itemSpacing, int edgeSpacing, int columnCount) {
        this.view = view;
        this.layoutManager = layoutManager;
        this.itemSpacing = itemSpacing;
        this.edgeSpacing = edgeSpacing;
        this.columnCount = columnCount;
    }
}

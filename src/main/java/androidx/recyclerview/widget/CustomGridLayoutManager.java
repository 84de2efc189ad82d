package androidx.recyclerview.widget;

import android.view.View;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The favorites grid: a vertical GridLayoutManager whose subclasses may re-arrange each row
 * across the width (O1). It stands in the library's package to reach layoutChunk, which lays out
 * one row. After the grid has placed a row, each of its views becomes a cell (left and right edge
 * with margins and decorations, measured from the start padding), O1 may move the cells, and the
 * views are laid out again at the cells' edges.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    /** A cell of the row being laid out: its left (a) and right (b) edge. */
    public static final class a {
        public int a;
        public int b;
    }

    /** The cells of the row being laid out, kept between rows; an empty array drops them. */
    public a[] G = new a[0];

    public CustomGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    /**
     * Arranges the first rowItemCount cells of itemsOnRow, given in left-to-right order, within
     * availableWidth. The grid's own placement is kept here.
     */
    public void O1(a[] itemsOnRow, int availableWidth, int rowItemCount) {
    }

    @Override
    void layoutChunk(RecyclerView.Recycler recycler, RecyclerView.State state, LayoutState layoutState,
                     LayoutChunkResult result) {
        int before = getChildCount();
        super.layoutChunk(recycler, state, layoutState, result);
        int count = getChildCount() - before;
        if (result.mFinished || count <= 0 || getOrientation() != VERTICAL) {
            return;
        }
        // Views of a row laid out towards the start are added at the front.
        int first = layoutState.mLayoutDirection == LayoutState.LAYOUT_START ? 0 : before;
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = getChildAt(first + i);
        }
        Arrays.sort(views, Comparator.comparingInt(this::getDecoratedLeft));
        if (G.length < count) {
            G = new a[count];
        }
        int start = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            if (G[i] == null) {
                G[i] = new a();
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) views[i].getLayoutParams();
            G[i].a = getDecoratedLeft(views[i]) - lp.leftMargin - start;
            G[i].b = getDecoratedRight(views[i]) + lp.rightMargin - start;
        }
        O1(G, getWidth() - getPaddingLeft() - getPaddingRight(), count);
        for (int i = 0; i < count; i++) {
            View view = views[i];
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutDecoratedWithMargins(view, start + G[i].a, getDecoratedTop(view) - lp.topMargin,
                    start + G[i].b, getDecoratedBottom(view) + lp.bottomMargin);
        }
    }
}

/*
 * Lays suggestion favorites out in one horizontal row and spaces them so that whole cells fill the
 * width. onMeasure works out the column count and gap from the measured width, stores the gap for
 * ItemSpacingDecoration and reports the count through columnsCallback. onLayoutCompleted tells
 * columnsListener whenever the visible position range changes.
 */
package com.opera.android.favorites;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.api.Callback;

import unnamed.GridLayoutConfig;
import unnamed.LayoutDirectionUtil;
import unnamed.SwitchCallback5;
import unnamed.SystemUtils;

public class SuggestionFavoriteLayoutManager extends LinearLayoutManager {
    public final RecyclerView recyclerView;
    public final ColumnsListener columnsListener;
    public final Callback<Integer> columnsCallback;

    /**
     * Taken from the config padding; used only on ARC devices, where the gap is cellWidth minus
     * this value.
     */
    public int edgeInset;
    public int itemGap;
    public int cellWidth;
    /** The most columns (the grid config's span). */
    public int spanCount;
    /**
     * Starts at -1, the value findFirstVisibleItemPosition returns when no item is visible, so an
     * empty first layout reports nothing.
     */
    public int lastFirstPosition = -1;
    public int lastLastPosition = -1;

    public SuggestionFavoriteLayoutManager(RecyclerView recyclerView, GridLayoutConfig screenConfig,
                                           ColumnsListener columnsListener,
                                           SwitchCallback5 columnsCallback) {
        super(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        cellWidth = screenConfig.itemSize.x;
        spanCount = screenConfig.spanCount;
        edgeInset = screenConfig.padding;
        this.recyclerView = recyclerView;

        // Drop previously added decorations before adding the spacing one
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new ItemSpacingDecoration());

        this.columnsListener = columnsListener;
        this.columnsCallback = columnsCallback;
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int firstPosition = findFirstVisibleItemPosition();
        int lastPosition = findLastVisibleItemPosition();
        // Fires only when either end changes; a scroll step that keeps both ends reports nothing.
        if (firstPosition != lastFirstPosition || lastPosition != lastLastPosition) {
            lastFirstPosition = firstPosition;
            lastLastPosition = lastPosition;
            columnsListener.onColumnsChanged(firstPosition, lastPosition);
        }
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                         int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        final RecyclerView v = this.recyclerView;
        // start is the leading padding in the layout direction. It is taken off the already padded
        // inner width a second time when counting columns.
        final int start = LayoutDirectionUtil.isRtl(v) ? v.getPaddingRight() : v.getPaddingLeft();
        final int width = v.getMeasuredWidth() - v.getPaddingLeft() - v.getPaddingRight();
        // Column count is capped by spanCount. Example: 1000 px wide, 16 px start and 200 px cells
        // give 984 / 200 = 4. That leaves 200 px, so the gap is 200 / 3 = 66.
        final int clientColumns = Math.min((width - start) / this.cellWidth, this.spanCount);
        final int totalWidth = this.cellWidth * clientColumns;
        final int newGap;
        if (SystemUtils.isArcDevice()) {
            newGap = this.cellWidth - this.edgeInset;
        } else {
            // The leftover width is split among the spaces between columns. With one column the
            // divisor is 1, so the whole leftover becomes the gap.
            newGap = (width - totalWidth) / (clientColumns > 1 ? clientColumns - 1 : 1);
        }
        // Decorations are invalidated only when the gap changes, though the column count is
        // reported on every measure.
        if (this.itemGap != newGap) {
            this.itemGap = newGap;
            v.invalidateItemDecorations();
        }
        this.columnsCallback.onResult2(clientColumns);
    }

    public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public final void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
            // The last adapter item gets no offset, so the gap appears only between items. In RTL
            // the gap goes on the left, since items run right to left.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                out.setEmpty();
            } else if (LayoutDirectionUtil.isRtl(SuggestionFavoriteLayoutManager.this.recyclerView)) {
                out.left = itemGap;
            } else {
                out.right = itemGap;
            }
        }
    }

    public interface ColumnsListener {
        void onColumnsChanged(int firstPosition, int lastPosition);
    }
}

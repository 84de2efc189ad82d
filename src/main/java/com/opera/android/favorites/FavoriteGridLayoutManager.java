/*
 * Lays out the favorites grid with a fixed cell width, and works out the column count, the gap
 * between cells and, in fit-to-width mode, how many empty columns to reserve. onLayoutChildren
 * recalculates cellWidth, gap, emptyColumns and the span count from resources on every layout,
 * then hands off to the base layout. O1 places each row's cells from those shared fields, centres
 * the row and records its width in contentSpan. The static create returns the Chromebook variant
 * when SystemUtils.isArcDevice() is true, and this class otherwise.
 */
package com.opera.android.favorites;

import android.content.res.Resources;

import androidx.recyclerview.widget.CustomGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

import unnamed.AppServices;
import unnamed.Supplier2;
import unnamed.SystemUtils;

public class FavoriteGridLayoutManager extends CustomGridLayoutManager {
    public final FavoritesLayout layoutConfig;
    /**
     * When it supplies true, the notification refresh triggered by an overflowing grid is skipped;
     * a null supplier counts as false.
     */
    public final Supplier2<Boolean> suppressFlag;
    /**
     * True sizes columns from the screen width, with reserved empty columns. False fits as many
     * cells as the view's own inner width and the item count allow.
     */
    public final boolean fitToWidth;
    public final Resources resources;

    /** The emptyColumns variable contains the number of empty columns for the current configuration. */
    public int emptyColumns;
    /** The cellWidth variable contains the column width for the current configuration. */
    public int cellWidth;
    /** The gap variable contains the spacing between columns for the current configuration. */
    public int gap;

    /**
     * Width from the first cell's start to the last cell's end in the row last placed by O1; 0 for
     * an empty row.
     */
    public int contentSpan;

    public FavoriteGridLayoutManager(RecyclerView recyclerView, final FavoritesLayout config,
                                     boolean fitToWidth, Supplier2<Boolean> suppressFlag) {
        // The initial span count is the configured column count for the large or normal layout;
        // onLayoutChildren replaces it on every layout.
        super(recyclerView.getContext().getResources().getInteger(config.large ? R.integer.favorite_grid_large_columns : R.integer.favorite_grid_columns));
        this.resources = recyclerView.getResources();
        this.fitToWidth = fitToWidth;
        this.layoutConfig = config;
        this.suppressFlag = suppressFlag;
    }

    /**
     * includeInvalid reaches only the Chromebook manager, while fitToWidth and suppressFlag reach
     * only this one.
     */
    public static CustomGridLayoutManager create(RecyclerView recyclerView, FavoritesLayout layoutConfig,
                                                 boolean fitToWidth, Supplier2<Boolean> suppressFlag, boolean includeInvalid) {
        return SystemUtils.isArcDevice()
                ? new ChromebookFavoriteGridLayoutManager(recyclerView, layoutConfig, includeInvalid)
                : new FavoriteGridLayoutManager(recyclerView, layoutConfig, fitToWidth, suppressFlag);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();

        cellWidth = resources.getDimensionPixelSize(
                layoutConfig.large ? R.dimen.favorite_grid_large_cell_width : R.dimen.favorite_grid_cell_width);

        int availableSpace = resources.getDisplayMetrics().widthPixels - 2 * resources.getDimensionPixelSize(R.dimen.favorite_grid_padding_horizontal);
        int maxFullColumns = resources.getInteger(layoutConfig.large ? R.integer.favorite_grid_large_columns : R.integer.favorite_grid_columns);
        int emptyColumnCount = resources.getInteger(
                layoutConfig.large ? R.integer.favorite_grid_large_columns_empty : R.integer.favorite_grid_columns_empty);
        int maxColumns = maxFullColumns + emptyColumnCount;

        int maxFullWidth = maxColumns * cellWidth;
        // Example: a 1080 px screen with 16 px side padding, 200 px cells, and 4 full plus 1 empty
        // column gives availableSpace 1048 and maxFullWidth 1000, so the gap is 48 / 4 = 12. When
        // the columns do not fit, the gap is 0.
        gap = Math.max(0, availableSpace - maxFullWidth) / (maxColumns - 1);

        // Reset the cached cell bounds
        G = new a[0];
        requestLayout();

        if (fitToWidth) {
            // With those numbers 1000 <= 1048, so one empty column is kept and the span is 4. With
            // 220 px cells the 1100 px total overflows, but 4 * 220 = 880 still fits. So 4 columns
            // stay, no empty column is kept, and the gap becomes (1048 - 880) / 3 = 56.
            if (maxFullWidth <= availableSpace) {
                emptyColumns = emptyColumnCount;
            } else {
                if (maxFullColumns * cellWidth > availableSpace) {
                    // Count how many full columns fit
                    maxFullColumns = availableSpace / cellWidth;
                }
                emptyColumns = 0;
                // Distribute other horizontal spacing evenly among the columns
                gap = (availableSpace - cellWidth * maxFullColumns) / Math.max(maxFullColumns - 1, 1);
            }

            setSpanCount(maxFullColumns);
            // Overflow is judged on the width including the empty columns, so the refresh can run
            // even when the full columns alone fit.
            if (maxFullWidth > availableSpace
                    && (suppressFlag == null || !suppressFlag.get())) {
                AppServices.getNotifications().refresh();
            }
        } else {
            // This branch uses the view's own inner width, together with the gap computed above
            // from the screen. Example: 700 px, gap 12 and 200 px cells give 712 / 212 = 3
            // columns. The result is cut to the item count when there are fewer items, but is
            // never below 1.
            availableSpace = getWidth() - getPaddingRight() - getPaddingLeft();
            int columns = Math.min((availableSpace + gap) / (cellWidth + gap), count);
            setSpanCount(Math.max(columns, 1));
        }

        super.onLayoutChildren(recycler, state);
    }

    /**
     * Centres a row. The start is half of what remains after the cells and gaps, so the reserved
     * empty columns' width ends up split between both sides. Example: 1048 px, 4 items, 1 empty
     * column, 200 px cells and gap 12 leave 48 - 36 = 12, plus 200, so the start is 106. Cells
     * then begin at 106, 318, 530 and 742, and contentSpan is 836.
     */
    @Override
    public final void O1(a[] itemsOnRow, int availableWidth, int rowItemCount) {
        int width = Math.max(0, availableWidth - (emptyColumns + rowItemCount) * cellWidth);
        int remainingSpace = Math.max(0, width - gap * (rowItemCount - 1)) + emptyColumns * cellWidth;
        int currentLeft = remainingSpace / 2;
        for (int i = 0; i < rowItemCount; i++) {
            // Each cell starts one gap after the previous cell's end, and ends cellWidth after its
            // own start.
            int left = (i == 0) ? currentLeft : itemsOnRow[i - 1].b + gap;
            a cell = itemsOnRow[i];
            cell.a = left;
            cell.b = cellWidth + left;
        }
        contentSpan = rowItemCount != 0 ? (itemsOnRow[rowItemCount - 1].b - itemsOnRow[0].a) : 0;
    }
}

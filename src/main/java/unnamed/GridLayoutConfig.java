package unnamed;

import android.content.res.Resources;
import android.graphics.Point;

import com.browser.operb.R;

/**
 * The metrics a favorites grid draws its items with: which grid it is (id, what FavoritesAdapter
 * sets its drag handling up for), the size of an item's icon, the shape icons are cut to (a
 * MaskProvider shape: 1, a square with rounded corners), the size of the titles and the width of
 * a cell (the icon is centred in it), the most columns and the grid's side inset.
 */
public final class GridLayoutConfig {
    public final int id;
    public final int iconSize;
    public final int iconShape;
    public final int titleSize;
    public final int cellWidth;
    /** A cell's size (its width is cellWidth; cells are square). */
    public final Point itemSize;
    /** The most columns the grid shows. */
    public final int spanCount;
    /** The grid's inset at each side. */
    public final int padding;

    public GridLayoutConfig(Resources resources, int id) {
        this.id = id;
        this.iconSize = resources.getDimensionPixelSize(R.dimen.favorite_grid_icon_size);
        this.iconShape = 1;
        this.titleSize = resources.getDimensionPixelSize(R.dimen.favorite_grid_title_size);
        this.cellWidth = resources.getDimensionPixelSize(R.dimen.favorite_grid_cell_width);
        this.itemSize = new Point(cellWidth, cellWidth);
        this.spanCount = resources.getInteger(R.integer.favorite_grid_columns);
        this.padding = resources.getDimensionPixelSize(R.dimen.favorite_grid_padding_horizontal);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GridLayoutConfig)) return false;
        GridLayoutConfig other = (GridLayoutConfig) o;
        return id == other.id && iconSize == other.iconSize && iconShape == other.iconShape && titleSize == other.titleSize;
    }

    @Override
    public int hashCode() {
        return ((id * 31 + iconSize) * 31 + iconShape) * 31 + titleSize;
    }
}

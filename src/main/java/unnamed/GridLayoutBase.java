package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.favorites.FavoritesLayout;

/**
 * The favorites grid's layout: a subclass measures the columns, the spacing between them and the
 * width of the content from the favorites layout (item metrics, side padding, large icons) and the
 * screen (updateLayout), and the grid lays its items out in that many columns.
 */
public abstract class GridLayoutBase extends GridLayoutManager {
    public final Resources resources;
    public final FavoritesLayout favoritesState;

    public GridLayoutBase(Context context, FavoritesLayout favoritesState) {
        super(context, 1);
        this.resources = context.getResources();
        this.favoritesState = favoritesState;
    }

    public abstract int getColumnCount();

    public abstract int getHorizontalSpacing();

    public abstract int getContentWidth();

    /** The columns the grid has in landscape, whatever the current orientation. */
    public abstract int getGridColumns();

    /** Measures again; true when the column count, spacing or content width changed. */
    public abstract boolean updateLayout();

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        updateLayout();
        setSpanCount(Math.max(1, getColumnCount()));
        super.onLayoutChildren(recycler, state);
    }
}

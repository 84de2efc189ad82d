/*
 * Works out the column count, horizontal spacing and content width of the favorites grid. The
 * constructor reads a landscape column count from resources, then runs updateLayout once so the
 * fields start filled. Later calls to updateLayout recompute all three from the current display
 * width. They report a new spacing through the callback and return whether anything changed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.browser.operb.R;
import com.opera.api.Callback;

public final class FavoriteGridLayout extends GridLayoutBase {

    public final Callback<Integer> spacingCallback;
    public final int gridColumns;
    public int horizontalSpacing;
    public int columnCount;
    public int contentWidth;

    public FavoriteGridLayout(Context context, com.opera.android.favorites.FavoritesLayout favoritesLayout, Callback<Integer> spacingCallback) {
        super(context, favoritesLayout);
        this.spacingCallback = spacingCallback;
        // The configuration is copied so that forcing landscape does not alter the context's own
        // configuration.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        int screenWidth = (int) (dm.widthPixels / dm.density);
        int screenHeight = (int) (dm.heightPixels / dm.density);
        // The longer real display side in dp becomes the width and the shorter one the height, as
        // a landscape screen would report them.
        config.screenWidthDp = Math.max(screenWidth, screenHeight);
        config.screenHeightDp = Math.min(screenWidth, screenHeight);
        config.smallestScreenWidthDp = Math.min(screenWidth, screenHeight);
        Context configContext = context.createConfigurationContext(config);
        // gridColumns always holds the landscape value, whatever the current orientation is.
        gridColumns = configContext.getResources().getInteger(R.integer.favorite_grid_columns);
        updateLayout();
    }

    @Override
    public final int getColumnCount() {
        return columnCount;
    }

    @Override
    public final int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    @Override
    public final int getContentWidth() {
        return contentWidth;
    }

    @Override
    public final int getGridColumns() {
        return gridColumns;
    }

    @Override
    public final boolean updateLayout() {
        com.opera.android.favorites.FavoritesLayout favoritesLayout = favoritesState;
        // folderCount holds the source's cellWidth and serves below as the pixel width of one
        // cell.
        int folderCount = favoritesLayout.source.cellWidth;
        Resources resources = this.resources;
        int availableWidth = resources.getDisplayMetrics().widthPixels - (favoritesLayout.padding * 2);
        int baseColumns = resources.getInteger(
                favoritesLayout.large ? R.integer.favorite_grid_large_columns : R.integer.favorite_grid_columns);
        int emptyColumns = resources.getInteger(
                favoritesLayout.large ? R.integer.favorite_grid_large_columns_empty : R.integer.favorite_grid_columns_empty);
        int targetColumns = baseColumns + emptyColumns;
        int targetWidth = folderCount * targetColumns;
        int extraSpace = Math.max(0, availableWidth - targetWidth);
        boolean changed = false;
        int spacing;
        // When all columns fit, spare width is spread over the gaps of the full target. Example:
        // width 1000, cell 100, base 4, empty 2 gives target 6, spacing 400/5 = 80, and content
        // 4*100 + 3*80 = 640.
        if (targetWidth <= availableWidth) {
            spacing = extraSpace / (targetColumns - 1);
        } else {
            int cappedColumns;
            // If even the base columns overflow, only as many whole cells as fit are kept.
            // Example: width 350, cell 100, base 4 gives 3 columns, spacing (350-300)/2 = 25, and
            // content 350.
            if (baseColumns * folderCount > availableWidth) {
                cappedColumns = availableWidth / folderCount;
            } else {
                cappedColumns = baseColumns;
            }
            // Math.max keeps the divisor at least 1 when only one column fits.
            spacing = (availableWidth - (cappedColumns * folderCount)) / Math.max(cappedColumns - 1, 1);
            baseColumns = cappedColumns;
        }
        int newContentWidth = (folderCount * baseColumns) + ((baseColumns - 1) * spacing);
        // The callback fires only when the spacing actually differs from the stored value.
        if (spacing != this.horizontalSpacing) {
            this.horizontalSpacing = spacing;
            this.spacingCallback.onResult(spacing);
            changed = true;
        }
        // The method returns true if the column count, content width or spacing changed.
        if (baseColumns != columnCount || newContentWidth != contentWidth) {
            columnCount = baseColumns;
            contentWidth = newContentWidth;
            return true;
        }
        return changed;
    }
}

package unnamed;

import android.content.Context;

import com.opera.android.favorites.FavoriteGridItem;

/**
 * The grid cell of a suggested site (a suggestion shown among the favorites): drawn and bound as a favorite's cell.
 */
public class SuggestionItemView extends FavoriteGridItem {
    public SuggestionItemView(Context context, GridLayoutConfig config, FavoriteItemStyle style) {
        super(context, config, style);
    }
}

package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.mainmenu.MainMenuTileLayout;

/**
 * The main menu's row of tiles (main_menu_tiles): the update tile, shown only while an update is
 * on offer, and six feature tiles in slot order.
 */
public final class TileBinding {
    public final View root;
    public final MainMenuTileLayout updateTile;
    public final MainMenuTileLayout firstTile;
    public final MainMenuTileLayout secondTile;
    public final MainMenuTileLayout thirdTile;
    public final MainMenuTileLayout fourthTile;
    public final MainMenuTileLayout fifthTile;
    public final MainMenuTileLayout sixthTile;

    public TileBinding(View root, MainMenuTileLayout updateTile, MainMenuTileLayout firstTile,
            MainMenuTileLayout secondTile, MainMenuTileLayout thirdTile, MainMenuTileLayout fourthTile,
            MainMenuTileLayout fifthTile, MainMenuTileLayout sixthTile) {
        this.root = root;
        this.updateTile = updateTile;
        this.firstTile = firstTile;
        this.secondTile = secondTile;
        this.thirdTile = thirdTile;
        this.fourthTile = fourthTile;
        this.fifthTile = fifthTile;
        this.sixthTile = sixthTile;
    }

    public static TileBinding bind(View view) {
        return new TileBinding(view,
                (MainMenuTileLayout) MainMenuContentBinding.find(view, R.id.update_tile),
                (MainMenuTileLayout) MainMenuContentBinding.find(view, R.id.first_tile),
                (MainMenuTileLayout) MainMenuContentBinding.find(view, R.id.second_tile),
                (MainMenuTileLayout) MainMenuContentBinding.find(view, R.id.third_tile),
                (MainMenuTileLayout) MainMenuContentBinding.find(view, R.id.fourth_tile),
                (MainMenuTileLayout) MainMenuContentBinding.find(view, R.id.fifth_tile),
                (MainMenuTileLayout) MainMenuContentBinding.find(view, R.id.sixth_tile));
    }
}

package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.browser.operb.R;

/**
 * The views of the main menu's content (main_menu_content): header, the toggles,
 * tiles and settings rows, the premium promo's places, and footer.
 */
public final class MainMenuContentBinding {
    public final LinearLayout root;
    public final MainMenuHeaderBinding header;
    public final MainMenuFooterBinding footer;
    public final ToggleBinding toggles;
    public final TileBinding tiles;
    public final SettingsBinding settings;
    /** The premium promo's places, top and bottom. */
    public final PremiumPromoStubs promoStubs;

    public MainMenuContentBinding(LinearLayout root, MainMenuHeaderBinding header, MainMenuFooterBinding footer) {
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.toggles = ToggleBinding.bind(find(root, R.id.toggles));
        this.tiles = TileBinding.bind(find(root, R.id.tiles));
        this.settings = SettingsBinding.bind(find(root, R.id.settings));
        this.promoStubs = PremiumPromoStubs.bind(root);
    }

    public static MainMenuContentBinding bind(View view) {
        return new MainMenuContentBinding((LinearLayout) view,
                MainMenuHeaderBinding.bind(find(view, R.id.header)),
                MainMenuFooterBinding.bind(find(view, R.id.footer)));
    }

    /** A required view below root; a layout without it fails at once, naming the id. */
    static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}

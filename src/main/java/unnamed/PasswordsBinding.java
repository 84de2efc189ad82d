package unnamed;

import android.view.View;

import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.theme.ThemeableRecyclerView;

/**
 * The views of base_passwords_settings_content: the list of saved passwords inside the switcher
 * that shows an empty view in its place; the switcher is the root.
 */
public final class PasswordsBinding implements ViewBinding {
    public final RecyclerViewEmptyViewSwitcher root;
    public final ThemeableRecyclerView recycler;
    public final RecyclerViewEmptyViewSwitcher switcher;

    public PasswordsBinding(RecyclerViewEmptyViewSwitcher root, ThemeableRecyclerView recycler,
            RecyclerViewEmptyViewSwitcher switcher) {
        this.root = root;
        this.recycler = recycler;
        this.switcher = switcher;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

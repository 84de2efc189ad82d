package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/** The recent searches header row (settings_search_recent_searches_header): root and clear-all button. */
public final class RecentSearchesHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton clearAllButton;

    public RecentSearchesHeaderBinding(LinearLayout root, MaterialButton clearAllButton) {
        this.root = root;
        this.clearAllButton = clearAllButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

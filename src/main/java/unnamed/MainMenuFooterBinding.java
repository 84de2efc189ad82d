package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.browser.operb.R;

/** The views of the main menu's footer: its bottom row. */
public final class MainMenuFooterBinding {
    public final LinearLayout root;
    public final LinearLayout bottomRow;

    public MainMenuFooterBinding(LinearLayout root, LinearLayout bottomRow) {
        this.root = root;
        this.bottomRow = bottomRow;
    }

    public static MainMenuFooterBinding bind(View view) {
        return new MainMenuFooterBinding((LinearLayout) view,
                (LinearLayout) MainMenuContentBinding.find(view, R.id.bottom_row));
    }
}

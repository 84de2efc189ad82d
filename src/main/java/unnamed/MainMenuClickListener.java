/*
 * Click handler for a tablet main menu fragment that half-expands the fragment's bottom sheet when
 * a sheet callback exists, and otherwise dismisses the menu.
 */
package unnamed;

import android.view.View;

import com.opera.android.mainmenu.TabletMainMenuFragment;
import com.opera.android.sheet.ExpandingBottomSheetCallback;

public final class MainMenuClickListener implements View.OnClickListener {
    public final TabletMainMenuFragment menu;

    public MainMenuClickListener(TabletMainMenuFragment menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        ExpandingBottomSheetCallback callback = this.menu.sheetCallback;
        if (callback != null) {
            callback.setHalfExpanded();
        } else {
            this.menu.dismiss();
        }
    }
}

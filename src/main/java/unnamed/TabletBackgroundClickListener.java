package unnamed;

import android.view.View;

import com.opera.android.mainmenu.TabletMainMenuFragment;

/**
 * A tap on the tablet main menu's background, outside the menu, asks the menu to go away.
 */
public final class TabletBackgroundClickListener implements View.OnClickListener {
    public final TabletMainMenuFragment fragment;

    public TabletBackgroundClickListener(TabletMainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onDismissRequested(false);
    }
}

package unnamed;

import android.view.View;

import com.opera.android.mainmenu.MainMenuBottomSheetFragment;

/**
 * A tap on the main menu sheet's background, outside the sheet, asks the menu to go away (as the
 * tablet menu's TabletBackgroundClickListener does).
 */
public final class BackgroundClickListener implements View.OnClickListener {
    public final MainMenuBottomSheetFragment fragment;

    public BackgroundClickListener(MainMenuBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onDismissRequested(false);
    }
}

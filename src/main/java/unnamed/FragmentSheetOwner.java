package unnamed;

import com.opera.android.mainmenu.MainMenuBottomSheetFragment;

/** The main menu sheet's owner: the fragment that shows it. */
public final class FragmentSheetOwner implements MainMenuBottomSheetFragment.SheetOwner {
    public final MainMenuBottomSheetFragment fragment;

    public FragmentSheetOwner(MainMenuBottomSheetFragment fragment) {
        this.fragment = fragment;
    }
}

package unnamed;

import android.view.View;

import com.opera.android.mainmenu.MainMenuBottomSheetFragment;

/**
 * The main menu header was laid out again with another height (the exit button and the progress
 * bar swap, the header wraps): the sheet's peek height follows the content's new height, as after
 * a configuration change (LayoutTask kind 5).
 */
public final class MenuLayoutListener implements View.OnLayoutChangeListener {
    public final MainMenuBottomSheetFragment fragment;

    public MenuLayoutListener(MainMenuBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top == oldBottom - oldTop) {
            return;
        }
        MainMenuBottomSheetFragment.SheetController controller = fragment.sheetController;
        MainMenuBottomSheetFragment.SheetBinding binding = fragment.binding;
        if (controller != null && binding != null) {
            controller.updatePeekHeight(binding.content.root.getHeight());
        }
    }
}

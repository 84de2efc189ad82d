package unnamed;

import com.opera.android.mainmenu.MainMenuBottomSheetFragment;
import com.opera.api.Callback;

/**
 * Runs once the main menu sheet's content is laid out (ViewUtils.runWhenLaidOut) and hands the
 * measured peek height to the callback (SheetController.updatePeekHeight). Kind 5 is the only
 * kind made: the peek height is the laid-out height of the menu's content.
 */
public final class LayoutTask implements Runnable {
    public final MainMenuBottomSheetFragment fragment;
    public final int kind;
    public final Callback<Integer> callback;

    public LayoutTask(MainMenuBottomSheetFragment fragment, int kind, Callback<Integer> callback) {
        this.fragment = fragment;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                MainMenuBottomSheetFragment.SheetBinding binding = fragment.binding;
                // A fragment whose views are gone gets no peek height.
                if (binding != null) {
                    callback.onResult(binding.content.root.getHeight());
                }
                return;
            default:
                return;
        }
    }
}

package unnamed;

import com.opera.android.mainmenu.MainMenuBottomSheetFragment;

/**
 * Work posted to the main thread for a target, picked by kind. Kind 0: the main menu sheet whose
 * dismissal was asked for while it was not resumed is dismissed once it has resumed
 * (MainMenuBottomSheetFragment.onResume clears the pending flag and posts this).
 */
public final class DeferredRefreshRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredRefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((MainMenuBottomSheetFragment) target).dismissSheet();
                break;
            default:
                break;
        }
    }
}

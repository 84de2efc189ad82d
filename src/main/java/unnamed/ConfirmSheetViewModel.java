package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The state of a confirmation sheet: what confirming does and what closes the sheet (ClickHandler
 * kind 18 confirms, then dismisses).
 */
public class ConfirmSheetViewModel extends ViewModel {
    public final Callback callback;
    public final Dismisser dismisser;

    public ConfirmSheetViewModel(Callback callback, Dismisser dismisser) {
        this.callback = callback;
        this.dismisser = dismisser;
    }

    public interface Callback {
        void onConfirm();
    }

    public interface Dismisser {
        void dismiss();
    }
}

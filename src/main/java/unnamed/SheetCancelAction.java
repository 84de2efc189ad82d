package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.defaultbrowser.DefaultBrowserResultListener;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The automatic prompt sheet's "not now" button (as the panel's): reported to the prompt as the
 * user's answer.
 */
public final class SheetCancelAction implements PopupPresenter.Action {
    public final DefaultBrowserPrompt.PromptSheetFactory sheet;
    public final int kind;

    public SheetCancelAction(DefaultBrowserPrompt.PromptSheetFactory sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((DefaultBrowserResultListener) sheet.owner).onResult(
                UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}

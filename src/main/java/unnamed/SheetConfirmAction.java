package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.defaultbrowser.DefaultBrowserResultListener;

/**
 * The automatic prompt sheet's confirm button (as LegacyConfirmAction for the panel): stores the
 * popup resume type (2), so the next return to the foreground reports the result.
 */
public final class SheetConfirmAction implements PopupPresenter.Action {
    public final DefaultBrowserPrompt.PromptSheetFactory sheet;
    public final int kind;

    public SheetConfirmAction(DefaultBrowserPrompt.PromptSheetFactory sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DefaultBrowserPrompt.saveResumeType(((DefaultBrowserResultListener) sheet.owner).owner, 2);
    }
}

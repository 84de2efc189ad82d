package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.defaultbrowser.DefaultBrowserResultListener;

/**
 * The automatic prompt panel's confirm button: stores the popup resume type (2), so the next
 * return to the foreground reports the result, and asks to become the default browser.
 */
public final class LegacyConfirmAction implements PopupPresenter.Action {
    public final DefaultBrowserPrompt.LegacyPromptSheet sheet;

    public LegacyConfirmAction(DefaultBrowserPrompt.LegacyPromptSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        DefaultBrowserPrompt.saveResumeType(((DefaultBrowserResultListener) sheet.owner).owner, 2);
    }
}

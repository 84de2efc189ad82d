package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt.PromptCallbacks;

/**
 * kind picks the action and fixes payload's type: 0 expects PromptCallbacks. A mismatch fails with
 * ClassCastException in run.
 */
public final class DefaultBrowserRunnable2 implements PopupPresenter.Action {

    public final int kind;
    public final Object payload;

    public DefaultBrowserRunnable2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultBrowserPrompt.saveResumeType(((PromptCallbacks) this.payload).prompt(), 2);
                break;
            // The default kind (the default browser settings page, reported as
            // UiEvent.DEFAULT_BROWSER_SETTINGS) has no maker in the tree or the first commit
            // (DefaultBrowserPrompt's callbacks make kind 0 only): it went with its missing classes.
        }
    }
}

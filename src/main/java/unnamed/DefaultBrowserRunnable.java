/*
 * Popup action that, when run, reports PromptEvent.DEFAULT at Level4.MEDIUM to the prompt returned
 * by the stored callbacks. prompt() is called anew on every run.
 */
package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;

public final class DefaultBrowserRunnable implements PopupPresenter.Action {
    
    public final DefaultBrowserPrompt.PromptCallbacks callback;

    public DefaultBrowserRunnable(DefaultBrowserPrompt.PromptCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.prompt().reportEvent(Level4.MEDIUM, PromptEvent.DEFAULT);
    }
}

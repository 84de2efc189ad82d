/*
 * Runs a deferred action chosen by kind. Kind 0 treats payload as PromptCallbacks and records
 * resume type 2 on its prompt; any other kind treats payload as a Context, reports the
 * default-browser settings event and shows a new DefaultBrowserSettingsFragment on it.
 */
package unnamed;

import android.content.Context;

import com.opera.android.FragmentRequest;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt.PromptCallbacks;

public final class DefaultBrowserRunnable2 implements PopupPresenter.Action {

    public final int kind;
    public final Object payload;

    public DefaultBrowserRunnable2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The payload's runtime type must match kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultBrowserPrompt.saveResumeType(((PromptCallbacks) this.payload).prompt(), 2);
                break;
            default:
                Context c = (Context) payload;
                AppServices.getNotifications().reportEvent(UiEvent.DEFAULT_BROWSER_SETTINGS);
                FragmentRequest.forFragmentWithId(
                    new DefaultBrowserSettingsFragment(),
                    4099
                ).showOn(c);
        }
    }
}

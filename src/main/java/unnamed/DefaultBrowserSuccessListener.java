/*
 * Bridges the default browser prompt to a host: when the prompt reports success, this forwards the
 * call to the host's onDefaultBrowserSet.
 */
package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;

public final class DefaultBrowserSuccessListener implements DefaultBrowserPrompt.SuccessListener {
    public final DefaultBrowserHost target;

    public DefaultBrowserSuccessListener(DefaultBrowserHost target) {
        this.target = target;
    }

    @Override
    public void onSuccess() {
        this.target.onDefaultBrowserSet();
    }
}

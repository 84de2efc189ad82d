/*
 * A success callback for the default-browser prompt. When it fires, it asks the protection
 * settings presenter to refresh its state, and it does nothing else.
 */
package unnamed;

import com.opera.android.defaultbrowser.DefaultBrowserPrompt;

public final class DefaultBrowserSuccessListener2 implements DefaultBrowserPrompt.SuccessListener {
    public final ProtectionSettingsPresenter presenter;

    public DefaultBrowserSuccessListener2(ProtectionSettingsPresenter protectionSettingsPresenter) {
        presenter = protectionSettingsPresenter;
    }

    @Override
    public final void onSuccess() {
        presenter.refreshState();
    }
}

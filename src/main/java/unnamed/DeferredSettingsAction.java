/*
 * Intent-router action that runs a DispatchRunnable4 built for the router with code 8. The
 * runnable runs at once when the shared password-auth controller is in state 1. Otherwise the
 * controller is moved to state 2 and showAuth gets the runnable along with the controller's
 * listener.
 */
package unnamed;

import com.opera.android.IntentRouter;
import com.opera.android.settings.BaseAuthPasswordsFragment;
import com.opera.android.settings.PasswordsAuthSettingsController;

public final class DeferredSettingsAction implements IntentRouter.Action {
    public final IntentRouter host;

    public DeferredSettingsAction(IntentRouter intentRouter) {
        this.host = intentRouter;
    }

    @Override
    public final void execute() {
        IntentRouter intentRouter = this.host;
        DispatchRunnable4 dispatchRunnable4 = new DispatchRunnable4(intentRouter, 8);
        PasswordsAuthSettingsController passwordsAuthSettingsController = BaseAuthPasswordsFragment.authSettingsController;
        // State 1 bypasses authentication, and any other state goes through showAuth.
        if ((passwordsAuthSettingsController.state == 1 ? 1 : 0) != 0) {
            dispatchRunnable4.run();
            return;
        }
        // The state is set before showAuth is called, so the controller already holds state 2
        // while the prompt is up.
        passwordsAuthSettingsController.setState(2);
        BiometricChecker.Listener listener = passwordsAuthSettingsController.authListener;
        passwordsAuthSettingsController.showAuth(intentRouter.context, listener, dispatchRunnable4);
    }
}

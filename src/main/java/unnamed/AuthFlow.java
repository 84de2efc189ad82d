package unnamed;

import com.browser.operb.R;

/**
 * One sign-in flow: its state (an AuthState: the activity, the account manager and the cancel
 * listener), and what it does when a failed answer carries neither a known code nor a message.
 */
public final class AuthFlow {
    public final Object state;

    public AuthFlow(Object state) {
        this.state = state;
    }

    /** Shows the generic sync error on the flow's screen. */
    public final void fallback() {
        AuthState authState = (AuthState) state;
        authState.showError(authState.activity.getString(R.string.sync_unexpected_error));
    }
}

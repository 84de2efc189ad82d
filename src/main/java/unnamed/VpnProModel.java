package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * VPN Pro's state as the login-prompt dialog watches it: whether VPN Pro is enabled and
 * authorized, whether prompts are suppressed, and whether a login prompt is asked for.
 */
public final class VpnProModel {
    public final MutableLiveData<State> state = new MutableLiveData<>();

    /** Whether VPN Pro is enabled and whether the user is authorized for it. */
    public static final class Status {
        public final boolean enabled;
        public final boolean authorized;

        public Status(boolean enabled, boolean authorized) {
            this.enabled = enabled;
            this.authorized = authorized;
        }
    }

    public static final class State {
        public final Status status;
        public final boolean suppressed;
        public final boolean showLoginPrompt;

        /** Nothing known yet: disabled, unauthorized, not suppressed, no prompt asked for. */
        public State() {
            this(new Status(false, false), false, false);
        }

        public State(Status status, boolean suppressed, boolean showLoginPrompt) {
            this.status = status;
            this.suppressed = suppressed;
            this.showLoginPrompt = showLoginPrompt;
        }
    }
}

/*
 * Applies a Boolean to two pieces of state together: a toggleable feature state and the
 * reconnection of an RPC observer hub. True starts each one only if it is off. False turns both
 * off and cancels their pending work.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ToggleListener
    implements Consumer3 {
    public final FeatureState        consentState;
    public final RpcObserverHub presenter;

    public ToggleListener(FeatureState.Toggleable consentState,
                          RpcObserverHub presenter) {
        this.consentState     = consentState;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object arg) {
        Boolean enabled =
            (Boolean) arg;
        FeatureState
                  state = consentState;
        RpcObserverHub p     = presenter;
        if (enabled) {
            // The cast holds because the constructor accepts only a Toggleable.
            FeatureState.Toggleable stateCrashReporting = (FeatureState.Toggleable) state;
            // Checking the flag first keeps start from running again when true arrives repeatedly.
            if (!stateCrashReporting.enabled) {
                stateCrashReporting.enabled = true;
                stateCrashReporting.start();
            }
            if (!p.reconnectEnabled) {
                p.reconnectEnabled = true;
                // With no current connection, the hub connects at once. Otherwise its start timer
                // is scheduled 20 seconds out on the hub's owner.
                if (p.currentConnection == null) {
                    p.connect();
                } else {
                    p.startTimer.schedule(p.owner, 20L, TimeUnit.SECONDS);
                }
            }
        } else {
            FeatureState.Toggleable stateCrashReporting = (FeatureState.Toggleable) state;
            // Disabling clears the flag unconditionally. Any pending task is cancelled without
            // interrupting it, since cancel is called with false.
            stateCrashReporting.enabled = false;
            if (stateCrashReporting.pendingTask != null) {
                stateCrashReporting.pendingTask.cancel(false);
                stateCrashReporting.pendingTask = null;
            }
            // Stops the start timer and any retry timer only if reconnection was enabled, and
            // drops the retry timer reference afterwards.
            if (p.reconnectEnabled) {
                p.reconnectEnabled = false;
                p.startTimer.cancel();
                if (p.retryTimer != null) {
                    p.retryTimer.cancel();
                    p.retryTimer = null;
                }
            }
        }
    }
}

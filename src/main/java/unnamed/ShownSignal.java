package unnamed;

import com.opera.api.Callback;

/**
 * One queued dialog's signal: set once the dialog has been shown and finished, with whether the
 * user closed it.
 */
public final class ShownSignal implements Callback<Boolean> {
    public boolean finished;
    public boolean byUser;

    @Override
    public final void onResult2(Boolean byUser) {
        this.finished = true;
        this.byUser = byUser.booleanValue();
    }
}

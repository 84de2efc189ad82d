package unnamed;

import com.opera.android.touch.FlowPairFragment;

/**
 * Shows a pairing error on the pairing sheet once it can (FlowPairFragment.runOrQueue runs it at
 * once while resumed, else on the next resume): error 1 the token could not be made, 2 and 3 the
 * connection failed (FlowPairFragment.showError).
 */
public final class ConnectionErrorTask implements Runnable {
    public final FlowPairFragment sheet;
    public final int error;

    public ConnectionErrorTask(FlowPairFragment sheet, int error) {
        this.sheet = sheet;
        this.error = error;
    }

    @Override
    public final void run() {
        sheet.showError(error);
    }
}

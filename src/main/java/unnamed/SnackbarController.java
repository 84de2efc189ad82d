package unnamed;

import com.opera.api.Callback;

/**
 * Shows snackbars one at a time (TaskRunnable13 kind 4): a snackbar shown while another one's
 * answer is pending clears that pending callback first, so the older answer is not delivered.
 */
public class SnackbarController {
    /** The snackbar still waiting for its answer; null for none. */
    public Pending pending;

    public static final class Pending {
        /** Told the pending snackbar's answer; null once it no longer is to be told. */
        public Callback callback;

        public Pending(Callback callback) {
            this.callback = callback;
        }
    }
}

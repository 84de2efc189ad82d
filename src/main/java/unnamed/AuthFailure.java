package unnamed;

/**
 * A failed wallet unlock (WalletUnlocker's error callbacks).
 */
public final class AuthFailure {
    /** Why the unlock failed; each unlocker names its own reasons. */
    public enum Reason {
        /**
         * The unlock did not happen: no activity could show the prompt, or the prompt was not
         * passed (WalletUnlockManager.onResult's failure path).
         */
        UNLOCK_FAILED
    }
}

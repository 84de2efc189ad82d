package unnamed;

/**
 * A failed wallet unlock (WalletUnlocker's error callbacks).
 */
public final class AuthFailure {
    /** Why the unlock failed; each unlocker names its own reasons. */
    public enum Reason {
    }
}

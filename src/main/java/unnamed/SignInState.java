package unnamed;

/** Whether the account is signed in (TokenSyncListener dispatches new tokens by it). */
public enum SignInState {
    SIGNED_OUT,
    SIGNED_IN
}

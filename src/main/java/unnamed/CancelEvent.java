package unnamed;

/** Tells that the user cancelled a social sign-in (AuthCallback.onCancelled, AuthState.Listener). */
public final class CancelEvent {
    public CancelEvent() {
    }
}

package unnamed;

/** The callbacks a sign-in response is handed to (TaskRunnable5 kind 0; the sign-in client is one). */
public interface ClientCallbacks {
}

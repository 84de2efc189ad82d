package unnamed;

/** Told of a client's status updates (ApiClientCallbacks2.onStatusUpdate hands one over). It names no callbacks. */
public interface StatusListener {
}

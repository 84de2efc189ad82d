package unnamed;

/**
 * The listener a native ad adapter reports to (AdapterEventForwarder holds one); AdListenerImpl is
 * the one that hands the events on to the remote callbacks.
 */
public interface MediationListener {
}

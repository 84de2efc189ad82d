package unnamed;

/**
 * The listener a banner ad adapter reports to (AdViewListener holds one); AdListenerImpl is the one
 * that hands the events on to the remote callbacks.
 */
public interface AdListenerBase {
}

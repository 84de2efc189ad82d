package unnamed;

/**
 * The premium (VPN Pro) screens' host the browser activity provides (BrowserActivity's
 * fragmentHostProvider): it opens the premium page for a source and runs gated fragment actions.
 */
public interface FragmentHost {
    /** Opens the premium page, telling it which entry point (source) opened it. */
    void open(int source);

    /** Runs the action on the host's fragments. */
    void perform(FragmentAction action);
}

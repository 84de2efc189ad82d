package unnamed;

/**
 * The premium (VPN Pro) screens' host the browser activity provides (BrowserActivity's
 * fragmentHostProvider): it opens the premium page for a source, runs gated fragment actions and
 * carries the premium flow (its statistics, state, flags and end).
 */
public interface FragmentHost {
    /** Opens the premium page, telling it which entry point (source) opened it. */
    void open(int source);

    /** Runs the action on the host's fragments. */
    void perform(FragmentAction action);

    /** Reports a step of the premium flow (event, value) to the flow's statistics. */
    void logEvent(int event, int value);

    /** Reports a premium promotion event (9: the VPN Pro feed banner was hidden). */
    void trackEvent(int event);

    /** The purchase screen's state (0 idle, 1 a purchase under way). */
    void setState(int state);

    /** Ends the flow with the result; true when the host closed the flow's screen itself. */
    boolean finish(int result);

    /** Whether the flow was started with the flag. */
    boolean isFlagSet(int flag);
}

package unnamed;

/**
 * A fragment step IntentRouter's gated intents hand to the FragmentHost, which runs it once the
 * VPN state allows.
 */
public interface FragmentAction {
}

package unnamed;

/**
 * The display configuration a ConfigObserverHost follows. Hosts compare the incoming config with
 * the one they hold and dispatch a config change only when the two differ.
 */
public final class DisplayConfig {
}

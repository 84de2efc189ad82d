package unnamed;

/** A listener kept in a ListenerPair; it has no calls of its own. */
public interface Listener {
}

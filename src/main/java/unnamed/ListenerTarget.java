package unnamed;

/** A listener ProxyCallback is invoked with; no member is called on it. */
public interface ListenerTarget {
}

package unnamed;

/** A connection that another one can wrap (DelegatingConnection); its users call nothing on it yet. */
public interface Connection {
}

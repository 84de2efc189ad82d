package unnamed;

/** Marks the service types a settings node can be bound to. */
public interface Settable {
}

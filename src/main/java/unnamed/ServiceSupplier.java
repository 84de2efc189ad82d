package unnamed;

/** A provider of a settings dependency (ComponentFactory reads it only when it builds something). */
public interface ServiceSupplier extends Provider4 {
}

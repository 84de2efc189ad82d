package unnamed;

/** A provider of a start page dependency: the view state or the item store (ComponentFactory reads it only when it builds something). */
public interface ServiceLocator3 extends Provider4 {
}

package unnamed;

/** A provider of the activity's browser event sink (ComponentFactory reads it only when it builds something). */
public interface ScopedProvider extends Provider4 {
}

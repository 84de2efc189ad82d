package unnamed;

/** A provider of one of the browser activity's objects (ComponentFactory keeps one per dependency and reads it only when it builds something). */
public interface ActivityScopedProvider extends Provider4 {
}

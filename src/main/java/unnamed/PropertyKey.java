package unnamed;

/** The key a property is read by (DispatchAdapter2.read, whose switch ignores it). */
public final class PropertyKey {
}

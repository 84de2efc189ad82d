package unnamed;

/** The instance DefaultConstants.SHARED_INSTANCE holds: one shared marker object, no state. */
public final class DefaultInstance {
}

package unnamed;

/**
 * What the users of a LockedDisposer's handle work on while they hold its lock. The handle only
 * guards it, so it has no members of its own.
 */
public final class HandleTarget {
}

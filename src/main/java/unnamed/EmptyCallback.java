package unnamed;

/**
 * Adds no members of its own to Callback4.
 */
public final class EmptyCallback implements Callback4 {
}

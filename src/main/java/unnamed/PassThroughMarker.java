/*
 * Declares no members and only implements MarkerInterface.
 */
package unnamed;

public final class PassThroughMarker implements MarkerInterface {
}

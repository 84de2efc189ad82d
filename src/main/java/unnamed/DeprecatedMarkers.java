/*
 * Groups two empty marker interfaces, declaring no members, under one deprecated interface.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarkers {
    interface FirstMarker {}

    interface SecondMarker {}
}

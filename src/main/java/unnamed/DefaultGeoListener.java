/*
 * Implements GeoListener while declaring nothing of its own.
 */
package unnamed;

public final class DefaultGeoListener implements GeoListener {
}

package unnamed;

/** Hears an ad item's geo information (AdxAdsProvider sets a DefaultGeoListener); nothing calls it yet. */
public interface GeoListener {
}

package unnamed;

/** Requests downloadable fonts from the Google Play services font provider for the font lookup. */
public final class FontRequestHelper {
}

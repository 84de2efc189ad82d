package unnamed;

/**
 * Told after SiteJsWriter has written a new site JS file; SiteJsWriter posts it on its executor as
 * IndexedRunnable kind 17.
 */
public final class SiteJsChangeNotifier {
}

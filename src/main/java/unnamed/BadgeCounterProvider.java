package unnamed;

/**
 * Source of the browser event sink that BookingAffiliateTracker reports to (kept as its
 * Provider4 of BrowserEventSink).
 */
public interface BadgeCounterProvider extends Provider4<BrowserEventSink> {
}

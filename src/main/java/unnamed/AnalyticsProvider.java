package unnamed;

/** A provider of the general preferences (BrowserFragmentFactory reads it only when it builds something). */
public interface AnalyticsProvider extends Provider4 {
}

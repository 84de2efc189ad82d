package unnamed;

/**
 * Hears a shown ad's display (VastAdCallback.displayListener); DelegatingAdDisplayListener is the
 * kind that hands every event to its delegate.
 */
public interface AdDisplayListener {
}

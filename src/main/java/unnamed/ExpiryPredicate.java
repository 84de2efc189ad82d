/*
 * Accepts a CachedEndpoint whose lastUpdated is strictly greater than threshold, so an equal value
 * is rejected; other input types fail with ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

public final class ExpiryPredicate implements Predicate {

    public final long threshold;

    public ExpiryPredicate(long threshold) {
        this.threshold = threshold;
    }

    @Override
    public final boolean apply(Object input) {
        return ((CachedEndpoint)input).lastUpdated > threshold;
    }

}

/*
 * Passes non-null CachedEndpoint values; values of other types fail the cast.
 */
package unnamed;

public final class NonNullPredicate implements Predicate2 {
    @Override
    public final boolean apply(Object obj) {
        return ((CachedEndpoint) obj) != null;
    }
}

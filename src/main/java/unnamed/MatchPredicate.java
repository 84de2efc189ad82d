package unnamed;

import com.google.common.base.Predicate;

/**
 * Keeps the items a filter accepts. Kind 2 (the suggested sites' group list, ResultRouter) hands
 * each item to its Filter2.
 */
public final class MatchPredicate implements Predicate<Object> {
    public final Object arg;
    public final int kind;

    public MatchPredicate(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean apply(Object item) {
        switch (kind) {
            case 2:
                return ((Filter2<Object>) arg).test(item);
            default:
                throw new IllegalStateException("Unknown match predicate kind " + kind);
        }
    }
}

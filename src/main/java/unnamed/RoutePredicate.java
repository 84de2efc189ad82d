/*
 * Filters route lists. Type 0 keeps MediaRoute2Info routes that are not system routes, and any
 * other type keeps TokenRecords that TokenScopes says have a known scope.
 */
package unnamed;

import android.media.MediaRoute2Info;

import java.util.function.Predicate;

public final class RoutePredicate implements Predicate {
    public final int type;

    public RoutePredicate(int type) {
        this.type = type;
    }

    public boolean test(Object no) {
        switch (type) {
            case 0:
                return !((MediaRoute2Info) no).isSystemRoute();
            default:
                // An item of the wrong class for its type throws ClassCastException.
                return TokenScopes.hasKnownScope((TokenRecord) no);
        }
    }
}

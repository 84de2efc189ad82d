/*
 * A predicate chosen by mode over a captured target. Mode 0 accepts available VPN locations whose
 * country code is in the target set. Mode 1 rejects cached endpoints whose id is in the target
 * set. Any other mode matches a token record against a label.
 */
package unnamed;

import com.opera.android.settings.vpn.LocationMatch;

import java.util.Set;

public final class CompositePredicate implements Predicate2 {
    public final int mode;
    public final Object target;

    public CompositePredicate(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean apply(Object arg) {
        switch (this.mode) {
            case 0:

                Set allowedCountries = (Set) this.target;
                LocationMatch locationMatch = (LocationMatch) arg;
                return locationMatch.getLocation().isAvailable() && allowedCountries.contains(locationMatch.getLocation().countryCode);
            case 1:

                Set blockedCountries = (Set) this.target;
                CachedEndpoint cachedEndpoint = (CachedEndpoint) arg;
                return !blockedCountries.contains(cachedEndpoint.id);
            default:

                ModelRecord.Label label = (ModelRecord.Label) this.target;
                TokenRecord2 tokenRecord = (TokenRecord2) arg;
                // A null record fails; otherwise its text must equal the label's text and its keys
                // must contain the label's key.
                return tokenRecord != null && tokenRecord.text.equals(label.text) && tokenRecord.keys.contains(label.key);
        }
    }
}

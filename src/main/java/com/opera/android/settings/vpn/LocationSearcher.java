/*
 * Matches a search query against one VPN location and returns a LocationMatch, or null when
 * nothing matches. Group searchers handle child locations and match both the parent and the child
 * name, while single searchers match one name. findMatchRange wraps the name match from
 * StringUtils and treats a (-1, -1) result as no match.
 */
package com.opera.android.settings.vpn;

import android.util.Pair;

import unnamed.KeyHolder;
import unnamed.MatchRange;
import unnamed.StringUtils;
import unnamed.VpnLocation;

public abstract class LocationSearcher {

    public abstract LocationMatch search(String query);

    public static final class GroupLocationSearcher extends LocationSearcher {
        public final VpnLocation location;

        public GroupLocationSearcher(VpnLocation location) {
            // A top-level location is discarded here, so a searcher built for one never matches.
            if (location.isTopLevel()) {
                this.location = null;
            } else {
                this.location = location;
            }
        }

        @Override
        public LocationMatch search(String query) {
            VpnLocation location = this.location;
            if (location == null) {
                return null;
            }

            VpnLocation parent = location.parent;
            MatchRange parentMatch = findMatchRange(query, parent);
            MatchRange childMatch = findMatchRange(query, location);
            if (parentMatch == null && childMatch == null) {
                return null;
            }

            // A match on the parent alone is rejected when the parent has at most one child. A
            // parent with three children that is matched only by name still yields a combined
            // match with a null child range.
            if (childMatch == null && parent.getChildren().size() <= 1) {
                return null;
            }

            // Child locations with special keys never appear in combined results.
            if (KeyHolder.hkKey.contains(location.key)) {
                return null;
            }

            return new LocationMatch.CombinedLocationMatch(parentMatch, childMatch, location);
        }
    }

    public static final class SingleLocationSearcher extends LocationSearcher {
        public final VpnLocation location;

        public SingleLocationSearcher(VpnLocation location) {
            this.location = location;
        }

        @Override
        public LocationMatch search(String query) {
            VpnLocation location = this.location;
            MatchRange match = findMatchRange(query, location);
            if (match == null) {
                return null;
            }
            return new LocationMatch.PrimaryLocationMatch(match, location);
        }
    }

    /**
     * A null location gives no match.
     */
    public static MatchRange findMatchRange(String query, VpnLocation location) {
        if (location == null) {
            return null;
        }
        Pair<Integer, Integer> range = StringUtils.findMatch(location.name, query);
        return range.first == -1 && range.second == -1 ? null : new MatchRange(range);
    }
}

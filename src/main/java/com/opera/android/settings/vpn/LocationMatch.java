/*
 * Search hits for VPN locations, each holding the matched name ranges along with the location. A
 * combined match carries ranges for both the parent and child names, while a primary match has
 * only its own name's range. Equality and hashing use the exact class and the location, and ignore
 * the ranges.
 */
package com.opera.android.settings.vpn;

import unnamed.FeedItem;
import unnamed.MatchRange;
import unnamed.VpnLocation;

public abstract class LocationMatch extends FeedItem {
    public final MatchRange primaryMatch;
    /**
     * Null when there is no second range, as in PrimaryLocationMatch.
     */
    public final MatchRange secondaryMatch;

    public LocationMatch(MatchRange primaryMatch, MatchRange secondaryMatch) {
        this.primaryMatch = primaryMatch;
        this.secondaryMatch = secondaryMatch;
    }

    public abstract String getLocationId();
    public abstract VpnLocation getLocation();

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj.getClass() != getClass()) return false;

        LocationMatch item = (LocationMatch) obj;
        return getLocation().equals(item.getLocation());
    }

    @Override
    public int hashCode() {
        return getLocation().hashCode();
    }

    public static final class CombinedLocationMatch extends LocationMatch {
        public final VpnLocation location;

        public CombinedLocationMatch(MatchRange primaryMatch, MatchRange secondaryMatch, VpnLocation location) {
            super(primaryMatch, secondaryMatch);
            this.location = location;
        }

        @Override
        public String getLocationId() {
            // The location's name serves as its id.
            return location.name;
        }

        @Override
        public VpnLocation getLocation() {
            return location;
        }
    }

    public static final class PrimaryLocationMatch extends LocationMatch {
        public final VpnLocation location;

        public PrimaryLocationMatch(MatchRange primaryMatch, VpnLocation location) {
            // A single-name match has no secondary range.
            super(primaryMatch, null);
            this.location = location;
        }

        @Override
        public String getLocationId() {
            return location.name;
        }

        @Override
        public VpnLocation getLocation() {
            return location;
        }
    }
}

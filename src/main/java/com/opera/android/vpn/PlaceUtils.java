/*
 * Comparators and helpers that order places of any type, reading each place's location and key
 * through a PlaceAccessor. Places can be ordered by distance from a current location, by position
 * in a fixed list, or by a preferred key with ranks for the rest. KeyComparator puts places with
 * one key first and hands their ties to another comparator, so comparators can be chained;
 * RankedComparator changes only how the other keys compare. hasCoordinates treats exactly (0, 0)
 * as having no position, and commonKey finds a key shared by a whole list.
 */
package com.opera.android.vpn;

import android.location.Location;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.Provider4;

public final class PlaceUtils {

    /**
     * Orders nearest first to the location the provider returns at compare time. Places with
     * coordinates come before places without.
     */
    public static final class DistanceComparator<Place> implements Comparator<Place> {
        public final Provider4<Location> locationProvider;
        public final PlaceAccessor<Place> accessor;

        public DistanceComparator(Provider4<Location> provider, PlaceAccessor<Place> placeAccessor) {
            this.locationProvider = provider;
            this.accessor = placeAccessor;
        }

        @Override
        public final int compare(Place place, Place place2) {
            Location location = this.locationProvider.get();
            // With no current location every pair compares equal, so a stable sort keeps the
            // incoming order.
            if (location == null) {
                return 0;
            }
            PlaceAccessor<Place> placeAccessor = this.accessor;
            Location a = placeAccessor.getLocation(place);
            Location location2 = placeAccessor.getLocation(place2);
            if (PlaceUtils.hasCoordinates(a)) {
                if (PlaceUtils.hasCoordinates(location2)) {
                    // Location.distanceTo gives metres as a float, so the closer place gets a
                    // negative result.
                    return Float.compare(location.distanceTo(a), location.distanceTo(location2));
                }
                return -1;
            } else if (PlaceUtils.hasCoordinates(location2)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public static interface PlaceAccessor<Place> {
        Location getLocation(Place place);

        String getKey(Place place);
    }

    /**
     * Orders places by their index in the given list, matched with equals. Places absent from the
     * list go after all listed ones and tie with each other. Example: with order [A, B], comparing
     * B with an unlisted C gives -1, so B comes first.
     */
    public static final class IndexComparator<Place> implements Comparator<Place> {
        public final List<Place> order;

        public IndexComparator(List<Place> order) {
            this.order = order;
        }

        @Override
        public final int compare(Place place, Place place2) {
            List<Place> places = this.order;
            int indexOf = places.indexOf(place);
            int indexOf2 = places.indexOf(place2);
            if (indexOf == -1) {
                if (indexOf2 == -1) {
                    return 0;
                }
                return 1;
            } else if (indexOf2 == -1) {
                return -1;
            } else {
                return Integer.compare(indexOf, indexOf2);
            }
        }
    }

    /**
     * Places whose key equals the preferred key come first and are ordered among themselves by the
     * tie-breaker. Two other places with the same key tie, and differing other keys go to
     * compareKeys. Example with preferred key "DE": a DE place against an FR place gives -1.
     */
    public static class KeyComparator<Place> implements Comparator<Place> {
        public final String key;
        public final PlaceAccessor<Place> keyFunction;
        public final Comparator<Place> tieBreaker;

        @Override
        public final int compare(Place place, Place place2) {
            PlaceAccessor placeAccessor = this.keyFunction;
            String key = placeAccessor.getKey(place);
            placeAccessor = this.keyFunction;
            String key2 = placeAccessor.getKey(place2);
            if (key.equals(key2)) {
                if (key.equals(this.key)) {
                    return this.tieBreaker.compare(place, place2);
                }
                return 0;
            } else if (key.equals(this.key)) {
                return -1;
            } else {
                if (key2.equals(this.key)) {
                    return 1;
                }
                return compareKeys(key, key2);
            }
        }

        /**
         * Hook for two differing keys, neither of them the preferred one. The base returns 0, so
         * such places tie.
         */
        public int compareKeys(String key, String otherKey) {
            return 0;
        }

        public KeyComparator(String key, PlaceAccessor<Place> placeAccessor, Comparator<Place> comparator) {
            this.key = key;
            this.keyFunction = placeAccessor;
            this.tieBreaker = comparator;
        }
    }

    public static final class RankedComparator<Place> extends KeyComparator<Place> {
        public final Map<String, Float> ranks;

        // Keys without a rank sort after ranked ones.
        @Override
        public final int compareKeys(String key, String otherKey) {
            // Locale.ROOT makes upper-casing independent of the device language, so lookups in the
            // upper-case ranks map match the same way everywhere. Lower rank comes first. Example:
            // ranks {US: 1, DE: 2} with keys "us" and "de" give Float.compare(1, 2) = -1, so US
            // sorts first.
            Locale locale = Locale.ROOT;
            String upper = key.toUpperCase(locale);
            Map<String, Float> ranks = this.ranks;
            Float rank = ranks.get(upper);
            Float rank2 = ranks.get(otherKey.toUpperCase(locale));
            if (rank == null) {
                return rank2 == null ? 0 : 1;
            }
            if (rank2 == null) {
                return -1;
            }
            return Float.compare(rank, rank2);
        }

        public RankedComparator(String key, PlaceAccessor<Place> placeAccessor, Map<String, Float> ranks, Comparator<Place> comparator) {
            super(key, placeAccessor, comparator);
            this.ranks = ranks;
        }
    }

    public static boolean hasCoordinates(Location location) {
        // Only the exact pair (0, 0) counts as missing. A place on the equator or on the prime
        // meridian alone still has coordinates.
        return (location.getLatitude() == 0.0d && location.getLongitude() == 0.0d) ? false : true;
    }

    /**
     * Returns the key every place shares, or null for an empty list or when any key differs from
     * the first. Example: keys [DE, DE, FR] return null at index 2, and a one-place list returns
     * its key.
     */
    public static <Place> String commonKey(List<Place> list, PlaceAccessor<Place> placeAccessor) {
        if (list.isEmpty()) {
            return null;
        }
        String key = placeAccessor.getKey(list.get(0));
        for (int i = 1; i < list.size(); i++) {
            if (!key.equals(placeAccessor.getKey(list.get(i)))) {
                return null;
            }
        }
        return key;
    }
}

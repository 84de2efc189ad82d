package com.opera.android.settings.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LocationFilter;
import unnamed.VpnLocation;

/** The VPN location search of the locations screen (VpnLocationController's LocationFilter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VpnLocationSearchTest {

    private static VpnLocation country(String code, String name) {
        return VpnLocation.createPro(code, code, name, 0, 0, null, false);
    }

    private static VpnLocation city(VpnLocation country, String name) {
        VpnLocation city = VpnLocation.createPro(country.key, country.id + ":" + name, name, 0, 0, country, false);
        country.children.add(city);
        return city;
    }

    private static List<LocationMatch> search(String query, VpnLocation... locations) {
        List<List<LocationMatch>> results = new ArrayList<>();
        new LocationFilter(results::add, Arrays.asList(locations)).filter(query);
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void aCountryNameFindsTheCountryAndEachOfItsCities() {
        VpnLocation germany = country("de", "Germany");
        VpnLocation berlin = city(germany, "Berlin");
        VpnLocation munich = city(germany, "Munich");

        List<LocationMatch> matches = search("  GERM ", germany, berlin, munich);

        assertEquals(3, matches.size());
        assertTrue(matches.get(0) instanceof LocationMatch.PrimaryLocationMatch);
        assertEquals(germany, matches.get(0).getLocation());
        assertEquals(0, matches.get(0).primaryMatch.start());
        assertEquals(4, matches.get(0).primaryMatch.end());
        LocationMatch.CombinedLocationMatch first = (LocationMatch.CombinedLocationMatch) matches.get(1);
        assertEquals(berlin, first.getLocation());
        assertEquals(0, first.primaryMatch.start());
        assertNull(first.secondaryMatch);
        assertEquals(munich, matches.get(2).getLocation());
    }

    @Test
    public void aCityMatchesByItsOwnNameBothAloneAndUnderItsCountry() {
        VpnLocation germany = country("de", "Germany");
        VpnLocation berlin = city(germany, "Berlin");
        city(germany, "Munich");

        List<LocationMatch> matches = search("lin", germany, berlin);

        assertEquals(2, matches.size());
        assertTrue(matches.get(0) instanceof LocationMatch.PrimaryLocationMatch);
        LocationMatch.CombinedLocationMatch combined = (LocationMatch.CombinedLocationMatch) matches.get(1);
        assertNull(combined.primaryMatch);
        assertEquals(3, combined.secondaryMatch.start());
        assertEquals(6, combined.secondaryMatch.end());
    }

    @Test
    public void theOnlyCityOfACountryAndHongKongsCitiesAreNotListedUnderTheirCountry() {
        VpnLocation france = country("fr", "France");
        VpnLocation paris = city(france, "Paris");
        VpnLocation hongKong = country("hk", "Hong Kong");
        VpnLocation kowloon = city(hongKong, "Kowloon Hong");
        city(hongKong, "Central");

        assertEquals(Arrays.asList(france), locationsOf(search("fran", france, paris)));
        assertEquals(Arrays.asList(hongKong, kowloon), locationsOf(search("hong", hongKong, kowloon)));
    }

    @Test
    public void aBlankQueryMatchesNothing() {
        VpnLocation germany = country("de", "Germany");

        assertTrue(search("   ", germany).isEmpty());
        assertTrue(search("xyz", germany).isEmpty());
    }

    private static List<VpnLocation> locationsOf(List<LocationMatch> matches) {
        List<VpnLocation> locations = new ArrayList<>();
        for (LocationMatch match : matches) {
            locations.add(match.getLocation());
        }
        return locations;
    }
}

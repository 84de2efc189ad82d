/*
 * Keeps the list of VPN subscriptions, each with its named locations, loaded in the background.
 * The constructor submits the load to the executor, and readers wait on a one-count latch before
 * reading subscriptions under the lock. parseSubscriptions turns the JSON array form into
 * Subscription objects. filterLocations narrows them to a set of wanted locations and marks a
 * preference when the result looks outdated. getLocaleTag builds locale tags from the default
 * locale.
 */
package com.opera.android.vpn;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import unnamed.ChainedTask;
import unnamed.Dispatcher2;
import unnamed.DrawableUtils2;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.LocationPredicate;
import unnamed.ProviderPair;
import unnamed.StringUtils;
import unnamed.TaskExecutor;
import unnamed.TimerCallback;
import unnamed.ViewFinder;

public final class VpnLocationStore {
    public static final int UNSET = 0;
    /**
     * 30 days is 2,592,000,000 ms; ONE_DAY_MILLIS is 86,400,000 ms.
     */
    public static final long LOCATIONS_MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(30L);
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);

    /**
     * Guards reads of subscriptions. filterLocations only takes the reference under it and then
     * works on that snapshot.
     */
    public final Object lock = new Object();

    public final Context context;
    public final ProviderPair cache;
    public final TaskExecutor loader;
    /**
     * Has a count of 1, and filterLocations blocks until it is counted down.
     */
    public final CountDownLatch loadedLatch;
    public ChainedTask<Void, Void> observer;

    public List<Subscription> subscriptions;
    public boolean stale;

    public VpnLocationStore(OperaApplication app, Dispatcher2 loader, ProviderPair cache) {
        this.context = app.getApplicationContext();
        this.loader = loader;
        this.cache = cache;

        this.loadedLatch = new CountDownLatch(1);
        // The load task starts at construction, with a null input.
        loader.submit(new TimerCallback(this, 9)).buildAndRun(null);
    }

    /**
     * Language tags for the default locale, in the forms "{language}-{country}" and "{language}",
     * joined into one string.
     */
    public static String getLocaleTag() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry().toLowerCase(Locale.ROOT);
        String language = locale.getLanguage().toLowerCase(Locale.ROOT),
                parentLang = DrawableUtils2.getBaseLanguage(language);

        // An empty country, or one equal to the language, drops the country. For example, fr-FR
        // lowercases to language fr and country fr, which are equal.
        if (country.isEmpty() || language.equals(country)) {
            if (parentLang.equals(language)) {
                return language;
            } else {
                return ViewFinder.join(parentLang, language);
            }
        } else if ("en".equals(language) && "us".equals(country)) {
            return "en";
        } else if (parentLang.equals(language)) {
            String tag = StringUtils.concat3(language, "-", country);
            return ViewFinder.join(tag, language);
        } else {
            // Otherwise both the base and the full language get a country form, joined in the
            // order base-country, language-country, base, language.
            String parentTag = StringUtils.concat3(parentLang, "-", country);
            String tag = StringUtils.concat3(language, "-", country);
            return ViewFinder.join(parentTag, tag, parentLang, language);
        }
    }

    /**
     * Each element needs identifier, country_code, name and a locations array whose items hold a
     * name and a "lat,lon" location. The country code is lowercased with the root locale, and a
     * bad location string throws JSONException, which fails the whole parse.
     */
    public static ArrayList<Subscription> parseSubscriptions(JsonArrayWrapper array)
            throws JSONException {
        ArrayList<Subscription> result = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JsonObjectWrapper sub = array.getObject(i);

            JsonArrayWrapper locations = sub.getJsonArray("locations");
            ArrayList<LocationEntry> locs = new ArrayList<>(locations.length());
            for (int j = 0; j < locations.length(); j++) {
                JsonObjectWrapper loc = locations.getObject(j);
                locs.add(new LocationEntry(loc.getString("name"),
                        GeoLocation.parse(loc.getString("location"))));
            }

            result.add(new Subscription(sub.getString("identifier"),
                    sub.getString("country_code").toLowerCase(Locale.ROOT),
                    sub.getString("name"),
                    ImmutableList.copyOf(locs)));
        }
        return result;
    }

    /**
     * @param locations Locations to keep, or null to keep all of them.
     * @return The subscriptions with only the given locations in their {@link Subscription#locations}
     *         field. Subscriptions left without any location are dropped.
     */
    public final List<Subscription> filterLocations(Set<GeoLocation> locations) {
        try {
            // Blocks until the first load completes; an interrupted wait returns an empty list.
            loadedLatch.await();
        } catch (InterruptedException e) {
            return Collections.emptyList();
        }

        List<Subscription> mostUpToDate;
        synchronized (lock) {
            mostUpToDate = subscriptions;
        }

        // Copy on write: the original lists are kept until something has to be removed, so when
        // nothing is filtered out the stored list itself is returned.
        if (locations != null) {
            int matched = 0;
            List<Subscription> subscriptions = null;
            for (int i = 0; i < mostUpToDate.size(); i++) {
                Subscription sub = mostUpToDate.get(i);

                List<LocationEntry> entries = null;
                for (int j = 0; j < sub.locations.size(); j++) {
                    LocationEntry entry = sub.locations.get(j);
                    final GeoLocation location = entry.location;

                    // Exact match, or one of the given locations is accepted by the predicate.
                    boolean equalOrNearby = locations.contains(location)
                            ? true
                            : ViewFinder.matches(locations, new LocationPredicate(location, 1));

                    // matched counts matching entries, not distinct wanted locations.
                    if (equalOrNearby) {
                        matched++;

                        if (entries != null) {
                            entries.add(entry); // We already started filtering, so add it.
                        }
                    } else if (entries == null) {
                        // Catch up adding previously matched locations, since we just started filtering.
                        ImmutableList<LocationEntry> matchedLocations = sub.locations.subList(0, j);
                        // Example: for locations A, B and C where B is unwanted, entries becomes
                        // [A] at j = 1, and then C is added, leaving [A, C].
                        entries = new ArrayList<>(matchedLocations);
                    }
                }

                // No location was removed. The subscription is kept as is, and it is added only
                // once a filtered list exists.
                if (entries == null) {
                    if (subscriptions != null) {
                        subscriptions.add(sub);
                    }

                    continue;
                }

                if (subscriptions == null) {
                    // The first changed subscription copies all earlier ones, which were
                    // unchanged.
                    subscriptions = new ArrayList<>(mostUpToDate.subList(0, i));
                }

                // A subscription left with no locations is dropped.
                if (!entries.isEmpty()) {
                    subscriptions.add(new Subscription(sub.identifier, sub.countryCode,
                            sub.name, ImmutableList.copyOf(entries)));
                }
            }
            // Fewer matching entries than wanted locations sets the outdated flag; for example,
            // three wanted locations and two matching entries set it.
            if (matched < locations.size()) {
                GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
                editor.editor.putBoolean("vpn.subscription_locations_outdated", true);
                editor.apply();
            }

            if (subscriptions != null) {
                mostUpToDate = subscriptions;
            }
        }

        return mostUpToDate;
    }

    public static final class LocationEntry {
        public final String name;
        public final GeoLocation location;

        public LocationEntry(String name, GeoLocation location) {
            this.name = name;
            this.location = location;
        }
    }

    public static final class GeoLocation {
        public final double latitude, longitude;

        public GeoLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * Splits at the first comma, so "52.5,13.4" gives latitude 52.5 and longitude 13.4. A
         * string with no comma, or with a part that isn't a double, throws JSONException carrying
         * the input.
         */
        public static GeoLocation parse(String locationString) throws JSONException {
            int commaIx = locationString.indexOf(',');
            if (commaIx >= 0) {
                try {
                    double latitude = Double.parseDouble(locationString.substring(0, commaIx));
                    double longitude =
                            Double.parseDouble(locationString.substring(commaIx + 1));
                    return new GeoLocation(latitude, longitude);
                } catch (NumberFormatException ignored) {
                }
            }
            throw new JSONException("Not a location: ".concat(locationString));
        }

        @Override
        public final boolean equals(Object obj) {
            // Only exact GeoLocation instances with identical coordinates are equal. There is no
            // tolerance, so nearby points match only through the predicate in filterLocations.
            if (obj == null || obj.getClass() != GeoLocation.class) {
                return false;
            }

            GeoLocation rhs = (GeoLocation) obj;
            return latitude == rhs.latitude && longitude == rhs.longitude;
        }

        @Override
        public final int hashCode() {
            return Objects.hash(latitude, longitude);
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    public static final class Subscription {
        /**
         * Instances built by parseSubscriptions carry a lowercase country code.
         */
        public final String identifier, countryCode, name;
        public final ImmutableList<LocationEntry> locations;

        public Subscription(String identifier, String countryCode, String name,
                            ImmutableList<LocationEntry> locations) {
            this.identifier = identifier;
            this.countryCode = countryCode;
            this.name = name;
            this.locations = locations;
        }
    }

}

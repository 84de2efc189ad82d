/*
 * Turns a ConversationSnapshot into what the city picker shows: a name-sorted copy of its city
 * entries, the selected entry, and an optional CityLink built from the snapshot's image source and
 * URL. formatCityName gives the display text, and CityNameComparator orders by that same text, so
 * the list order matches what the user reads.
 */
package com.opera.android.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import unnamed.CityEntry;
import unnamed.ConversationSnapshot;

public final class CityData {
    @Nullable
    public final CityLink location;
    public final ArrayList cityList;
    public CityEntry selectedCity;

    /**
     * Adds the region after a comma only when it is non-empty: name "Lyon" with region "Rhône"
     * gives "Lyon, Rhône", and with region "" it gives just "Lyon".
     */
    public static String formatCityName(@NonNull CityEntry city) {
        boolean empty = city.region.isEmpty();
        String name = city.name;
        return !empty ? String.format(Locale.US, "%s, %s", name, city.region) : name;
    }

    public static final class CityNameComparator implements Comparator {
        @Override
        public final int compare(@NonNull Object first, @NonNull Object second) {
            CityEntry a = (CityEntry) first;
            CityEntry b = (CityEntry) second;

            // Equal entries give 0 without formatting. Other pairs are compared by display name
            // with the default-locale Collator, so two distinct entries with the same name and
            // region also give 0.
            return a.equals(b) ? 0 : Collator.getInstance().compare(CityData.formatCityName(a), CityData.formatCityName(b));
        }
    }

    public CityData(@NonNull ConversationSnapshot conversationSnapshot) {
        CityLink cityLink;
        // No image source means no location. Both lowercase calls use Locale.US, so the stored
        // strings do not depend on the device locale.
        if (conversationSnapshot.imageSource == null) {
            cityLink = null;
        } else {
            cityLink = new CityLink(
                    conversationSnapshot.imageSource.name.toLowerCase(Locale.US),
                    conversationSnapshot.url,
                    conversationSnapshot.imageSource.region.toLowerCase(Locale.US));
        }
        this.location = cityLink;
        this.cityList = new ArrayList(conversationSnapshot.items);
        Collections.sort(this.cityList, new CityNameComparator());
        this.selectedCity = conversationSnapshot.selected;
    }

    public static final class CityLink
    {
        public final URL url;

        public final String lowercaseName;

        public final String lowercaseRegion;

        public CityLink(@NonNull String lowercaseName, @Nullable URL url, @NonNull String lowercaseRegion)
        {
            this.url = url;
            this.lowercaseName = lowercaseName;
            this.lowercaseRegion = lowercaseRegion;
        }
    }
}

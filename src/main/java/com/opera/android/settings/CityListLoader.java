/*
 * Holds the CityData the picker lists. When that data has a location, it also builds a
 * CitySearchClient from the news backend's image loader client and that location.
 */
package com.opera.android.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opera.android.news.newsfeed.NewsFeedBackend;
import com.opera.api.Callback;

import java.util.List;

import unnamed.AppServices;
import unnamed.CitySearchClient;
import unnamed.CityEntry;

public final class CityListLoader {
    @Nullable
    public final CitySearchClient cityLoader;

    @NonNull
    public final CityData.CityNameComparator nameComparator;

    @NonNull
    public final CityData source;

    public Callback<List<CityEntry>> callback;

    public int pendingPage;

    public CityListLoader(@NonNull CityData cityData) {
        nameComparator = new CityData.CityNameComparator();
        this.source = cityData;
        CityData.CityLink cityLink = cityData.location;
        NewsFeedBackend e = AppServices.getNews().getNewsFeedBackend();
        // Without a location, cityLoader stays null, so any user of it must check for null first.
        this.cityLoader = cityLink != null ? new CitySearchClient(e.imageLoader.client, cityLink) : null;
    }
}

/*
 * Keeps a map from favorite records to the cached endpoints that match them by normalized URL.
 * Each change of the observed endpoint list rebuilds entriesByKey and calls applyFilter.
 * applyFilter walks allSites, drops excluded record types, looks up each remaining record's
 * endpoint and asks the host's manager whether it is eligible. It then publishes the result
 * through filteredLiveData, from which mergedSites is derived.
 */
package com.opera.android.suggested_sites;

import android.content.Context;
import android.util.SparseBooleanArray;

import androidx.lifecycle.LiveData;

import com.opera.api.Callback;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CachedEndpoint;
import unnamed.CallbackAdapter5;
import unnamed.Consumer3;
import unnamed.FavoriteRecord;
import unnamed.PrivacyPresenter;
import unnamed.UrlUtils;
import unnamed.ValueLiveData;
import unnamed.ValueMapper2;
import unnamed.ViewFinder;

public final class SuggestedSitesFilter implements Consumer3 {

    public interface Host {}

    public final Dependencies dependencies;
    public final LiveData<List<CachedEndpoint>> sitesLiveData;
    /**
     * Endpoints keyed by UrlUtils.normalize of their URL; a later endpoint with the same
     * normalized URL replaces an earlier one.
     */
    public final HashMap entriesByKey = new HashMap();
    public final ValueLiveData<Map<FavoriteRecord, CachedEndpoint>> filteredLiveData = new ValueLiveData();
    /**
     * applyFilter reads this when it is called; assigning a new list does not republish anything,
     * so applyFilter must run again afterwards.
     */
    public List<FavoriteRecord> allSites = Collections.emptyList();
    public final Host host;
    public final PrivacyPresenter mergedSites = ViewFinder.map(filteredLiveData, new ValueMapper2(15));

    public SuggestedSitesFilter(ValueLiveData valueLiveData, Context context, CallbackAdapter5 host) {
        this.dependencies = new Dependencies(context);
        this.sitesLiveData = valueLiveData;
        // If the live data already holds a value, onChanged runs during this call, before host is
        // set; allSites is still empty then, so applyFilter publishes an empty map without
        // reaching host.
        valueLiveData.observeForever(this);
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        List<CachedEndpoint> list = (List<CachedEndpoint>) obj;
        HashMap hashMap = this.entriesByKey;
        // A null list leaves the map empty, so applyFilter then publishes an empty result.
        hashMap.clear();
        if (list != null) {
            for (CachedEndpoint cachedEndpoint : list) {
                hashMap.put(UrlUtils.normalize(cachedEndpoint.url), cachedEndpoint);
            }
        }
        applyFilter();
    }

    public final void applyFilter() {
        HashMap hashMap = new HashMap();
        Host host = this.host;
        HashMap hashMap2 = this.entriesByKey;
        if (!hashMap2.isEmpty()) {
            for (FavoriteRecord favoriteRecord : this.allSites) {
                int type = favoriteRecord.type;
                boolean keep = true;
                if (type == 3 || type == 7) {
                    keep = false;
                } else if (type == 8) {
                    // type 8 entries are only kept when their URL has no path
                    String path = null;
                    try {
                        path = new URI(favoriteRecord.url).getPath();
                    } catch (URISyntaxException e) {
                    }
                    if (path == null || (!path.isEmpty() && !path.equals("/"))) {
                        keep = false;
                    }
                }
                if (keep) {
                    CachedEndpoint cachedEndpoint = (CachedEndpoint) hashMap2.get(UrlUtils.normalize(favoriteRecord.url));
                    // A record is kept only if an endpoint with the same normalized URL exists and
                    // the host's SuggestedSitesManager accepts that endpoint.
                    if (cachedEndpoint != null && ((SuggestedSitesManager) ((CallbackAdapter5) host).target).isEligible(cachedEndpoint)) {
                        hashMap.put(favoriteRecord, cachedEndpoint);
                    }
                }
            }
        }
        this.filteredLiveData.setValue(hashMap);
    }

    public static final class Dependencies {
        public SiteStatusChecker.Request bridge;
        public Callback<SparseBooleanArray> callback;
        public final Context context;

        public Dependencies(Context context) {
            // Only the application context is kept, so this holder does not pin an Activity.
            this.context = context.getApplicationContext();
        }
    }
}

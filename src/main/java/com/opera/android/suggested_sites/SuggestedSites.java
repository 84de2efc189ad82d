package com.opera.android.suggested_sites;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.CachedEndpoint;
import unnamed.SitesDataSource;

/** The suggested sites as the loader hands them on (DispatchAdapter2 kind 29, AddressListObserver kind 7). */
public final class SuggestedSites {
    private SuggestedSites() {
    }

    /** The sites known at one time, by URL, and the source they were read from. */
    public static final class Snapshot {
        public final Map<String, CachedEndpoint> sites;
        public final SitesDataSource source;

        /** An empty snapshot sized for capacity sites. */
        public Snapshot(int capacity, SitesDataSource source) {
            this.sites = new LinkedHashMap<>(capacity);
            this.source = source;
        }
    }
}

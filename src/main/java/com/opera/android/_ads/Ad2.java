/*
 * Base for a loaded ad owned by an AdManager. It fixes the request details at construction, along
 * with a random uuid and the elapsedRealtime load time, and leaves readiness to subclasses.
 * enqueue takes the ad out of the manager's adCache. A ready ad then goes to onAdded; any other ad
 * is filed into the manager's per-placement list, sorted by load time. A cachedConfig, once set,
 * overrides the constructor's config. Filter2, AdKey and BlockReason are small helpers for
 * matching, keying and blocking ads.
 */
package com.opera.android._ads;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import unnamed.AdCategory;
import unnamed.AdFormat;
import unnamed.AdIdentifier;
import unnamed.AdNetwork;
import unnamed.AdsActivityCallbacks;
import unnamed.AdsSettings;
import unnamed.ZoomLevel;

public abstract class Ad2 {
    public final String format;
    public final String network;
    public final String slot;
    public final String partner;
    public final String creativeId;
    public final String requestTag;
    public final AdNetwork adSize;
    public final AdFormat adFormat;
    public final long loadStartMs;
    public final String placement;
    public final AdsSettings.AdRequestOptions defaultConfig;
    public final String adId;

    public final AdManager manager;
    public final ZoomLevel metrics;

    public final String uuid;
    public AdsSettings.AdRequestOptions cachedConfig;
    public Ad2.AdKey info;

    /**
     * Cleared when enqueue files the ad into its placement list.
     */
    public Filter2 pendingFilter;
    /** How long after loading the ad may be shown; 0 keeps it for good (set from its config). */
    public long expiryMillis;
    /** Set when the ad is shown as an interstitial. */
    public LoadedAdListener listener;

    public Ad2(String placement, String format, String network,
                  String slot, String partner, String adId,
                  String creativeId, AdsSettings.AdRequestOptions config,
                  String requestTag, AdNetwork adSize,
                  AdFormat adFormat, AdManager manager, ZoomLevel metrics) {
        // Random per instance and part of equals and hashCode, so two separately built ads with
        // the same ids still count as different.
        this.uuid = UUID.randomUUID().toString();
        // Read from the same elapsedRealtime clock that isExpired uses, so the age keeps counting
        // while the device sleeps.
        this.loadStartMs = SystemClock.elapsedRealtime();
        this.placement = placement;
        this.format = format;
        this.network = network;
        this.slot = slot;
        this.partner = partner;
        this.adId = adId;
        this.creativeId = creativeId;
        this.defaultConfig = config;
        this.requestTag = requestTag;
        this.adSize = adSize;
        this.adFormat = adFormat;
        this.manager = manager;
        this.metrics = metrics;
    }

    public final void enqueue() {
        AdManager madManager = manager;
        // Removed from the manager's adCache before either branch runs, so an ad filed below is no
        // longer in the cache.
        madManager.adCache.ads.remove(this);
        if (isReadyToShow()) {
            // A ready ad skips the placement list; subclasses react in onAdded, which does nothing
            // here.
            onAdded();
        } else {
            AdManager.PlacementKey pk = new AdManager.PlacementKey(this);
            HashMap<AdManager.PlacementKey, List<Ad2>> adsByPlaceId = madManager.adsByPlacement;
            List<Ad2> adList = adsByPlaceId.get(pk);
            int pos = 0;
            if (adList != null) {
                // keep the list ordered by load start time
                for (int i = adList.size() - 1; i >= 0; i--) {
                    // Scanning from the end, the ad goes right after the last one that started no
                    // later than it did, so equal times keep arrival order. With times 10, 20 and
                    // 30 and this ad at 25, the match is at i=1 and pos becomes 2. If every ad
                    // started later, pos stays 0 and this ad goes first.
                    if (adList.get(i).loadStartMs <= loadStartMs) {
                        pos = i + 1;
                        break;
                    }
                }
            } else {
                adList = new ArrayList<>(1);
                adsByPlaceId.put(pk, adList);
            }
            adList.add(pos, this);
            // The lifecycle callbacks are registered once per manager, and only for a reloadable
            // ad that can name an activity; getActivity returns null here, so only subclasses that
            // override it reach the registration.
            if (madManager.refreshTimer == null && isReloadable()) {
                Activity activity = getActivity();
                if (activity != null) {
                    madManager.refreshTimer = new AdsActivityCallbacks(madManager);
                    activity.getApplication().registerActivityLifecycleCallbacks(madManager.refreshTimer);
                }
            }
            pendingFilter = null;
        }
    }

    public void onAdded() {
    }

    /** Whether the ad's lifetime (expiryMillis since it was loaded) has run out. */
    public boolean isExpired() {
        // With expiryMillis 60000 and a load at 1000 ms, the ad expires once the clock reads
        // 61000; any value of 0 or below never expires.
        return expiryMillis > 0 && SystemClock.elapsedRealtime() - loadStartMs >= expiryMillis;
    }

    /** Whether the ad was loaded for the placement. */
    public final boolean matchesPlacement(String placementId) {
        return TextUtils.equals(getPlacementId(), placementId);
    }

    /** Lets go of what reports this ad's events; ActivityAd unbinds its listener. */
    public void release() {
    }

    /** Done with for good: released; subclasses free their network's ad after this. */
    public void destroy() {
        release();
    }

    public Activity getActivity() { return null; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so ads of different subclasses never compare equal, even
        // with identical ids.
        if (o == null || this.getClass() != o.getClass()) return false;

        Ad2 Ad2 = (Ad2) o;

        // TextUtils.equals treats two nulls as equal; adSize and adFormat are compared by
        // reference.
        return TextUtils.equals(this.adId, Ad2.adId) && TextUtils.equals(this.creativeId, Ad2.creativeId) && this.adSize == Ad2.adSize && this.adFormat == Ad2.adFormat && TextUtils.equals(this.uuid, Ad2.uuid);
    }

    public AdCategory getExtra() {
        return null;
    }

    public String getLabel()
    {
        return null;
    }

    public String getDescription()
    {
        return null;
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same five fields that equals compares, so the two stay consistent in
        // hash-based collections.
        return Arrays.hashCode(new Object[] {adId, creativeId, adSize, adFormat, uuid});
    }

    public boolean isInterstitial()
    {
        return false;
    }

    public abstract boolean isReadyToShow();

    public List<Ad2.BlockReason> getBlockReasons()
    {
        return Collections.emptyList();
    }

    public String getPlacementId()
    {
        return placement;
    }

    @Override
    public final String toString()
    {
        // Final and returns Object's default text, so subclasses cannot change how an ad prints.
        return super.toString();
    }

    public final boolean hasInfoId(String s)
    {
        return info != null &&
               TextUtils.equals(info.id, s);
    }

    public final AdsSettings.AdRequestOptions getActiveConfig()
    {
        // cachedConfig, once assigned, wins over the config given at construction.
        if (cachedConfig != null)
        return cachedConfig;

        return defaultConfig;
    }

    public boolean isClickable()
    {
        return false;
    }

    public boolean isPaused()
    {
        return false;
    }

    public boolean isReloadable()
    {
        return false;
    }

    public boolean canRefresh() { return true; }

    /** Whether the ad counts as used only once an impression was recorded for it (none by default). */
    public boolean requiresImpression() { return false; }

    /** Whether an impression was recorded for the ad. */
    public boolean isImpressed() { return false; }

    /** Puts the ad, still unused, back in its manager's queue so another slot can show it. */
    public void refresh() { enqueue(); }

    public interface Filter2
    {
        boolean accepts(ActivityAd ad);

        boolean rejects(ActivityAd ad);

        final class AnyOf implements Filter2
        {
            public final ArrayList<Filter2> filters = new ArrayList<>();

            @Override
            public boolean accepts(ActivityAd ad)
            {
                // True as soon as any member filter accepts; an empty AnyOf accepts nothing.
                for (Filter2 filter : filters)
                {
                    if (filter.accepts(ad))
                    return true;
                }

                return false;
            }

            @Override
            public boolean rejects(ActivityAd ad)
            {
                // Likewise true if any member rejects, so one AnyOf can both accept and reject the
                // same ad.
                for (Filter2 filter : filters)
                {
                    if (filter.rejects(ad))
                    return true;
                }

                return false;
            }

            public AnyOf(Filter2... afilters)
            {
                filters.addAll(Arrays.asList(afilters));
            }
        }

    }

    public static final class AdKey
    {

        public final String id;
        public final String tag;
        public final String extra;

        @Override
        public final boolean equals(Object obj)
        {
            if (this == obj)
            return true;

            if (obj == null || AdKey.class != obj.getClass())
            return false;

            AdKey other = (AdKey) obj;
            // Compares all three fields by value, matching hashCode below.
            return id.equals(other.id) &&
                   tag.equals(other.tag) &&
                   extra.equals(other.extra);
        }

        @Override
        public final int hashCode()
        {
            return Arrays.hashCode(new Object[] {
                id, tag, extra
            });
        }

        @Override
        public final String toString()
        {
            return super.toString();
        }

        public AdKey(AdIdentifier identifier)
        {
            id = identifier.id;
            tag = identifier.tag;
            extra = identifier.extra;
        }

    }

    public static abstract class BlockReason
    {

        public abstract void execute();

        public abstract String getMessage();

        public abstract String getTitle();

        /**
         * AdsEventLogger maps this kind to a feedback reason of the same name when the ad is
         * reported.
         */
        public final ReasonKind reason;

        public BlockReason(ReasonKind reasonKind)
        {
            reason = reasonKind;
        }

        public static enum ReasonKind
        {
            NOT_RELEVANT, NOT_INTERESTED, TOO_OFTEN, INAPPROPRIATE
        }

    }
}

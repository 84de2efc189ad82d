/*
 * Keeps one ad item in a feed for the current ad unit and article. Settings updates from
 * AdsManager2 and item changes at index zero or below both call reloadAd. reloadAd finds or builds
 * a cached AdRequest for the unit and the normalized article id, wraps it in a new AdFactoryTask
 * and passes that to setCurrentAd. setCurrentAd puts the item into the feed host and asks the
 * inner AdStateListener to load. That listener allows one load at a time and swaps in arriving ads
 * when the current one may be replaced.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.opera.android._ads.AdFactory;
import com.opera.android._ads.AdItem;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;
import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.FrequencyCache;
import com.opera.android.feed.FeedGridAdapter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class AdsFeedAdapter extends CompositeAdapter.FeedAdapter implements AdsManager2.AdsListener {
    public final FeedGridAdapter feedHost;
    public final FeedDelegates.Adapters.FeedAdapterDelegate delegate;
    public final AdsFacade adsFacade;
    public final AdStateListener listener;

    public AdsSettings.AdUnit adUnit;
    public String articleId;
    public AdRequest adHandle;
    public AdItem currentAd;

    public AdsFeedAdapter(FeedGridAdapter feedHost, AdsFacade adsFacade, BrowserEventSink browserEventSink) {
        super(AdItem.class);
        this.feedHost = feedHost;
        this.delegate = FeedAdFactory.buildAdDelegates(feedHost);
        this.adsFacade = adsFacade;
        this.listener = new AdStateListener(browserEventSink);

        AdsManager2 adsCore = adsFacade.adsCore;
        // Registering before the first settings call lets later updates reach onSettingsChanged.
        // At construction articleId is still null, so that first reloadAd ends in
        // setCurrentAd(null), which changes nothing while currentAd is null.
        adsCore.addListener(this);
        onSettingsChanged(adsCore.getSettings());
    }

    @Override
    public final void onItemsChanged(int i, ArrayList items) {
        // Only a change reported at index zero or below reloads the ad; any positive index is
        // ignored.
        if (i > 0) return;
        reloadAd();
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        return this.delegate.createViewHolder(viewType, parent);
    }

    @Override
    public final int getViewType(FeedItem item, int index, CompositeAdapter.ItemState state) {
        return this.delegate.getItemViewType(item, index, state);
    }

    @Override
    public final void onSettingsChanged(AdsSettings settings) {
        this.adUnit = settings.adUnit;
        reloadAd();
    }

    public final void reloadAd() {
        AdRequest adHandle = null;
        // Without an ad unit, or with a null or empty articleId, there is nothing to show, so any
        // current ad is removed from the feed.
        if (adUnit == null || TextUtils.isEmpty(articleId)) {
            setCurrentAd(null);
            return;
        } else {
            String normalizedId = UrlUtils.normalize(articleId);
            if (normalizedId == null) {
                normalizedId = "";
            }

            AdsSettings.AdUnit adUnit = this.adUnit;
            AdsFacade adsFacade = this.adsFacade;

            // Look up a cached ad request
            AdsCache cache = adsFacade.bannerController;

            AdProviderKey key = new AdProviderKey(adUnit, normalizedId);
            HashMap<AdProviderKey, Reference<AdRequest>> entries = cache.entries;
            AdProviderKey emptyKey = AdProviderKey.EMPTY_KEY;
            if ((key == emptyKey)) {
                adHandle = null;
            } else {
                Reference<AdRequest> ref = entries.get(key);
                if (ref != null) {
                    AdRequest request = ref.get();
                    // The cache holds only weak references, so a collected request leaves a
                    // cleared entry; that entry is removed here and the request is rebuilt below.
                    if (request != null) {
                        adHandle = request;
                    } else {
                        entries.remove(key);
                    }
                }
            }

            if (adHandle == null) {
                AdsFacade adsFacade1 = cache.adsFacade;
                SwitchingListener switchingListener = cache.switchingListener;
                // A missing request is built as a chain: a loader for this unit and id with the
                // fixed "article_page" string, inside an AdsSource with the frequency cache,
                // inside a CachingAdsSource.
                AdRequestLoader adRequestLoader = new AdRequestLoader(adUnit, adsFacade1, "article_page", normalizedId, switchingListener);
                FrequencyCache frequencyCache = cache.frequencyCache;
                AdsSource adsSource = new AdsSource(adRequestLoader, frequencyCache);
                AdRequest cachingSource = new CachingAdsSource(adsSource);
                adHandle = cachingSource;
                if (!(key == emptyKey)) {
                    // Only a weak reference goes into the cache; the adHandle field set below is
                    // what keeps the request reachable while this adapter uses it.
                    entries.put(key, new WeakReference<>(adHandle));
                }
            }

            AdWrapper adWrapper = new AdWrapper(adHandle, adUnit);
            this.adHandle = adHandle;
            AdFactoryTask adLoader = new AdFactoryTask(adWrapper, adsFacade.cacheStore, listener);
            setCurrentAd(adLoader);
        }
    }

    /**
     * Passing the same item again only re-binds it with replaceItem(old, old). A different
     * non-null item replaces the old one in place, or is appended at the end of the feed's items
     * when there was none. Passing null removes the old item. The outgoing item gets refreshAd
     * first, and only installing a non-null item starts a load.
     */
    public final void setCurrentAd(AdItem ad) {
        final AdItem oldAd = currentAd;
        FeedRecyclerView feedAdapter = feedHost;
        if (oldAd == ad) {
            if (oldAd != null) {
                feedAdapter.replaceItem(oldAd, oldAd);
            }
        } else {
            if (oldAd != null) {
                oldAd.refreshAd();
                currentAd = null;
            }
            currentAd = ad;
            if (ad != null) {
                if (oldAd != null) {
                    feedAdapter.replaceItem(oldAd, ad);
                } else {
                    feedAdapter.insertItem(feedAdapter.items.size(), ad);
                }
                listener.requestLoad();
            } else if (oldAd != null) {
                feedAdapter.removeItem(oldAd);
            }
        }
    }

    public final class AdStateListener extends ViewModelBase implements AdRequest.Callback2, AdItem.AdCallback {

        /**
         * True while a load started by requestLoad is outstanding; onDone and onFail clear it so
         * loads on adHandle do not overlap.
         */
        public boolean requested;

        public AdStateListener(BrowserEventSink eventSink) {
            super(eventSink, null);
        }

        @Override
        public final void onAdShown(AdItem ad) {
        }

        @Override
        public final void onAdChanged(AdItem ad) {
            // Callbacks from items that were already replaced are ignored; only a change to the
            // current item rebuilds it through reloadAd.
            if (currentAd != ad) return;
            AdsFeedAdapter.this.reloadAd();
        }

        @Override
        public final void onDone(String providerId) {
            requested = false;
        }

        @Override
        public final void onAdHidden(AdItem ad) {
        }

        @Override
        public final boolean onFail(Ad2 newAd) {
            requested = false;
            AdItem currentAd = AdsFeedAdapter.this.currentAd;
            // Declines the ad when the current item holds an ad that may not be replaced, or when
            // no unit or request is set up.
            if (((currentAd == null || currentAd.ad == null || currentAd.canBeReplaced(true)) ? 0 : 1) != 0 || adUnit == null || adHandle == null) {
                return false;
            } else {
                AdsSettings.AdUnit adUnit = AdsFeedAdapter.this.adUnit;
                AdItem currentAd2 = AdsFeedAdapter.this.currentAd;
                AdsFacade adsFacade = AdsFeedAdapter.this.adsFacade;
                // When the current item already holds an ad, adsCache.shouldReplace decides
                // whether newAd takes its place.
                if (((currentAd2 == null || currentAd2.ad == null || adsFacade.adsCache.shouldReplace(adUnit, currentAd2, newAd)) ? 1 : 0) == 0) {
                    return false;
                } else {
                    AdRequest adRequest = adHandle;
                    AdItem adItem = null;
                    if (newAd instanceof AdFactory) {
                        AdFactory adFactory = (AdFactory) newAd;
                        AdItem ad = adFactory.create(adUnit, adsFacade.cacheStore, this, this);
                        ad.position = adRequest.getPriority();
                        adItem = ad;
                    }
                    AdItem newAdItem = adItem;
                    if (newAdItem == null) {
                        return false;
                    }
                    // Installing the item calls requestLoad again; requested was cleared above, so
                    // another load starts if the new item counts as replaceable.
                    AdsFeedAdapter.this.setCurrentAd(newAdItem);
                    return true;
                }
            }
        }

        public final void requestLoad() {
            if (requested) return;

            AdItem currentAd = AdsFeedAdapter.this.currentAd;
            // Skips the load only when the current item holds an ad that canBeReplaced(true)
            // rejects.
            if (((currentAd != null && currentAd.ad != null && !currentAd.canBeReplaced(true)) ? 0 : 1) == 0) {
                return;
            }

            if (adUnit == null || adHandle == null) return;

            requested = true;
            adHandle.load(this, AdRequest.forConfigNamed(adUnit, null));
        }

        @Override
        public final void onAdExpired(AdItem ad) {
            // Expiry of an older item is ignored; for the current one a fresh load is requested.
            if (currentAd != ad) return;
            requestLoad();
        }
    }
}

/*
 * Inserts ad slots into a feed adapter at positions taken from the ad settings, and keeps that
 * placement current as settings change. onSettingsChanged turns the Placement from the subclass's
 * buildPlacement into a GroupedRangeIndex of AdWrapper groups stored in adItems. insertAds reads
 * that index when new feed entries arrive, and the first build also adds ads to items already in
 * the adapter. Both steps first call cancel2, which lazily subscribes to the facade's shared
 * boolean LiveData and stops insertion when its value is false. The constructor registers with the
 * ad manager, the scroll listener and the RecyclerView, and onDestroy undoes each registration and
 * releases the created ads.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android._ads.AdItem;
import com.opera.android._ads.AdsFacade;
import com.opera.android._ads.AdsManager2;
import com.opera.android._ads.AdsScrollListener;
import com.opera.android.feed.FeedGridAdapter;
import com.opera.android.feed.FeedRequestKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import android.util.Pair;

public abstract class AdsPlacementController implements FeedDelegate, FeedDelegate.Callbacks, AdsScrollListener.AdReplaceListener, AdsManager2.AdsListener {
	public final FeedGridAdapter feedAdapter;
	public final FeedDelegate.Registry placementConfig;
	public final RecyclerView recyclerView;
	public final AdsScrollListener adsAdapter;
	public final AdsManager2 adManager;
	public final AdsFacade facade;
	/**
	 * Shared through the facade; null until cancel2 first runs and again after onDestroy, so the
	 * next cancel2 call subscribes again.
	 */
	public LruCache2<Boolean> adsLiveData;
	/**
	 * Null when buildPlacement returned null; while null, insertAds adds nothing.
	 */
	public GroupedRangeIndex<AdWrapper> adItems;
	/**
	 * Registered on adsLiveData by cancel2 and removed by onDestroy, so the same instance must be
	 * passed to both calls.
	 */
	public final DispatchAdapter2 observer = new DispatchAdapter2(this, 4);
	/**
	 * Registrations made here are undone in onDestroy; onSettingsChanged runs last because it reads the
	 * fields set above.
	 */
	public AdsPlacementController(RecyclerView recyclerView, FeedGridAdapter feedAdapter, FeedDelegate.Registry.Default placementConfig, AdsScrollListener adsAdapter, AdsFacade facade) {
		super();
		this.recyclerView = recyclerView;
		AdsManager2 manager = facade.adsCore;
		this.adManager = manager;
		manager.addListener(this);
		this.feedAdapter = feedAdapter;
		this.placementConfig = placementConfig;
		this.adsAdapter = adsAdapter;
		// The scroll listener reports replaced ads back through onReplaced.
		adsAdapter.replaceListener = this;
		recyclerView.addOnScrollListener(adsAdapter);
		this.facade = facade;
		AdsSettings settings = manager.getSettings();
		this.onSettingsChanged(settings);
	}

	/**
	 * Provides final implementation of Callbacks interface (This class)
	 */
	@Override
	public final FeedDelegate.Callbacks getPlacementListener() {
		return this;
	}

	/**
	 * Checks whether the `insertAds` and `onSettingsChanged` action should be stopped.
	 */
	public final boolean cancel2() {
		// The first controller to get here creates the facade's LiveData, seeded with
		// canShowAds(); later controllers reuse that instance.
		if(this.adsLiveData == null) {
			AdsFacade facade = this.facade;
			if(facade.activeAdsLiveData == null) {
				facade.activeAdsLiveData = new LruCache2<>(facade.canShowAds());
			}

			this.adsLiveData = facade.activeAdsLiveData;
			this.adsLiveData.observeForever(observer);
		}

		Boolean cancel = this.adsLiveData.getValue();
		// Returns true, meaning stop, when the current value is false; a true value lets ads
		// through.
		return !cancel.booleanValue();
	}

	/**
	 * Map ad groups to their respective index in the feed.
	 * @param position Index of the first new feed entry.
	 * @param arrayList New feed entries; ads are inserted into it.
	 */
	@Override
	public final void insertAds(int position, ArrayList arrayList) {
		if(this.cancel2()) {
			return;
		}

		GroupedRangeIndex<AdWrapper> rangeObject = this.adItems;
		if(rangeObject == null) {
			return;
		}

		// groupRange is queried with the start position and the count of new entries; groups it
		// reports below position are skipped.
		for(Pair<Integer, List<AdWrapper>> pair : rangeObject.groupRange(position, arrayList.size())) {
			int n = pair.first.intValue();
			if(n < position) {
				continue;
			}

			List<AdWrapper> list = pair.second;
			AdsScrollListener adScrollListener = this.adsAdapter;
			// A null slot means no ad was created for this group, and the list is left unchanged
			// for it.
			AdItem adItem = adScrollListener.createSlot(list);
			if(adItem == null) {
				continue;
			}

			// Adds at index n of the list, shifting the entries at and after n by one.
			arrayList.add(n, adItem);
		}
	}

	/**
	 * Rebuilds the ad placement index (using abstract `buildPlacement`) and, on the first build, inserts ads into the feed.
	 * @param settings Ad settings
	 */
	@Override
	public final void onSettingsChanged(AdsSettings settings) {
		final GroupedRangeIndex<AdWrapper> adWrapperGroupedRangeIndex = this.adItems;
		int inserted = 0;
		// true when no ad index was built before
		boolean empty = adWrapperGroupedRangeIndex == null;
		AdsFacade facade = this.facade;
		// The resolver carries the facade, and the banner controller used below is taken from that
		// facade.
		PlacementResolver placementResolver = new PlacementResolver(facade) {
			public final AdsSettings.Placement resolve() {
				return AdsPlacementController.this.buildPlacement(settings);
			}
		};
		AdsSettings.Placement placement = placementResolver.resolve();
		GroupedRangeIndex<AdWrapper> indexedAds = null;
		// A null placement leaves indexedAds null, which clears adItems below.
		if(placement != null) {
			ArrayList arrayList = new ArrayList<>();
			facade = placementResolver.facade;
			int maxPosition = 0;
			List<AdsSettings.Item> list = placement.primaryItems;
			if(list != null) {
				for(AdsSettings.Item item : list) {
					// maxPosition ends as the largest primary position, or 0 when there are none,
					// so repeating slots start after every fixed slot.
					int maxOfTwo = Math.max(maxPosition, item.position);
					AdWrapper adWrapper = new AdWrapper(facade.bannerController.createFor(item), item);
					GroupedRangeIndex.IndexedEntry indexedEntry = new GroupedRangeIndex.IndexedEntry(item.position, adWrapper);
					arrayList.add(indexedEntry);
					maxPosition = maxOfTwo;
				}
			}

			ArrayList repeatingEntries = new ArrayList<>();
			AdsSettings.Secondary secondary = placement.secondary;
			if(secondary != null) {
				List<AdsSettings.Entry> entries = secondary.entries;
				if(!entries.isEmpty()) {
					// For example start 4, largest primary position 3 and two entries gives
					// interval 5: first slots 8 and 13, each repeating every 10.
					int interval = secondary.start + 1;
					int index = 0;
					while(index < entries.size()) {
						AdsSettings.AdsRequestOptions options = entries.get(index);
						index++;
						AdWrapper adWrapper = new AdWrapper(facade.bannerController.createFor(options), options);
						GroupedRangeIndex.RepeatingEntry repeatingEntry = new GroupedRangeIndex.RepeatingEntry(interval * index + maxPosition, interval * entries.size(), adWrapper);
						repeatingEntries.add(repeatingEntry);
					}
				}
			}

			boolean totalCount = placement.totalCount;
			indexedAds = new GroupedRangeIndex<>(arrayList, repeatingEntries, totalCount);
		}

		// Assigned before the early returns, so a rebuild replaces the index even when no ads are
		// inserted now.
		this.adItems = indexedAds;
		if(indexedAds == null) {
			return;
		}

		// Ads are added to existing adapter items only on a build made while no index existed;
		// later builds affect only future insertAds calls.
		if(!empty) {
			return;
		}

		boolean locked = this.cancel2();
		if(locked) {
			return;
		}

		FeedRecyclerView adapter = this.feedAdapter;
		int count = adapter.getItemCount();
		if(count > 0) {
			// collect the adapter positions of the feed entries
			ArrayList arrayList = new ArrayList<>(adapter.getItemCount());
			AddressListObserver observer = new AddressListObserver(arrayList, 10);
			Class cls = FeedRequestKey.class;
			Class genericFeedItem = FeedItem.class;
			// When the two classes are equal, every item is collected; otherwise only
			// FeedRequestKey instances are.
			boolean isFeedItem = cls.equals(genericFeedItem);
			int feedItemCount = adapter.items.size();
			// Walks from the last item down to index 0.
			while ( feedItemCount --> 0) {
				FeedItem feedItem = (FeedItem) adapter.items.get(feedItemCount);
				boolean contains = cls.isInstance(feedItem);
				if (isFeedItem || contains) {
					int position = feedItemCount*1;
					observer.prependValue(position, feedItem);
				}
			}

			// Sorted ascending so that index k of arrayList is the k-th collected entry in adapter
			// order.
			Collections.sort(arrayList);
			// place each ad group before the matching feed entry, shifted by the ads already inserted
			for(Pair<Integer, List<AdWrapper>> feedIteratorItem : this.adItems.groupRange(0, arrayList.size())) {
				int size = feedIteratorItem.first.intValue();
				List<AdWrapper> adWrappers = feedIteratorItem.second;
				AdItem ad = adsAdapter.createSlot(adWrappers);
				if (ad == null) {
					continue;
				}

				// Example: collected entries at adapter positions 0, 1, 3, 4 and groups at 2 and
				// 4. The first group has inserted 0 and adShift 2, so it goes at position 3, and
				// inserted becomes 1. The second has adShift 3 and goes at 4 + 1 = 5, where the
				// old entry 4 now sits. An adShift past the last entry appends at the end of the
				// adapter.
				int adShift = size - inserted;
				adapter.insertItem(adShift < arrayList.size() ? ((Integer) arrayList.get(adShift)).intValue() + inserted : adapter.getItemCount(), ad);
				inserted++;
			}
		}

		return;
	}

	/**
	 * Destructor
	 */
	@java.lang.Override
	public final void onDestroy() {
		// Clearing adsLiveData after removing the observer lets a later cancel2 subscribe afresh.
		LiveData liveData = this.adsLiveData;
		if (liveData != null) {
			DispatchAdapter2 dispatchAdapter = this.observer;
			liveData.removeObserver(dispatchAdapter);
			this.adsLiveData = null;
		}
		AdsManager2 adsManager = this.adManager;
		adsManager.listeners.remove(this);
		AdsScrollListener adsScrollListener = this.adsAdapter;
		adsScrollListener.replaceListener = null;
		RecyclerView recyclerView = this.recyclerView;
		recyclerView.removeOnScrollListener(adsScrollListener);
		ArrayList adsScrollListenerPendingAds = adsScrollListener.createdAds;
		// Iterates over a copy because createdAds is modified inside the loop.
		for (AdItem item : new ArrayList<AdItem>(adsScrollListenerPendingAds)) {
			for (AdsScrollListener.AdGroup group : adsScrollListener.groups.values()) {
				group.queue.remove(item);
				group.ads.remove(item);
			}

			// refreshAd runs only for items still in createdAds when the loop reaches them.
			boolean adsScrollListenerPendingAdsContainsItem = adsScrollListenerPendingAds.remove(item);
			if (adsScrollListenerPendingAdsContainsItem) {
				item.refreshAd();
			}
		}

		// The throttle is deactivated only after the created ads are released.
		adsScrollListener.throttle.setActive(false);
	}

	@java.lang.Override
	public final void onReplaced(AdItem adItem, AdItem adItem2) {
		FeedGridAdapter adapter = this.feedAdapter;
		adapter.replaceItem(adItem, adItem2);
	}

	@java.lang.Override
	public final Class<AdItem> getAdClass() {
		return AdItem.class;
	}

	/**
	 * Returns the placement configuration.
	 */
	@java.lang.Override
	public final FeedDelegate.Registry getPlacementConfig() {
		return this.placementConfig;
	}

	// builds the ad placement for the given settings
	public abstract AdsSettings.Placement buildPlacement(AdsSettings request);
}

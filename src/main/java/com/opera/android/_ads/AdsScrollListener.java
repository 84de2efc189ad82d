/*
 * Watches a RecyclerView's scroll state to pause ad work while the list moves and to track whether
 * it rests at its top, and it makes the list's ad slots. createSlot picks an AdWrapper, possibly
 * by network-adjusted quality, files the new AdFactoryTask in an AdGroup keyed by that wrapper,
 * and records it in createdAds. When a slot's ad expires, Throttle calls replaceAd, which asks the
 * group's cache for a fresh ad and hands it to AdGroup.tryReplace. Accepted replacements are
 * posted to the main thread as ReplaceAdTask. FillTask is an AdTask keyed by placement id, the key
 * AdsPauseGate uses to start at most one pending task per placement when scrolling stops.
 */
package com.opera.android._ads;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.utilities.MainThread;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.AdFactoryTask;
import unnamed.AdPlacement;
import unnamed.AdSlotEnvironment;
import unnamed.AdWrapper;
import unnamed.AdsConfig;
import unnamed.AdsPauseObserver;
import unnamed.AdsSettings;
import unnamed.CallbackAdapter7;
import unnamed.ContextResolver;
import unnamed.NetworkSpeed;
import unnamed.SwitchCallback3;
import unnamed.SwitchingListener;

public final class AdsScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Queues ad tasks per key and releases them when scrolling stops; onScrollStateChanged drives
     * its setPaused.
     */
    public final AdsPauseGate pauseGate;
    public final AdSlotEnvironment slotEnvironment;
    public final SwitchingListener scrollTask;
    /**
     * Every slot createSlot has made, in creation order, held strongly here, unlike the weakly
     * held set in each AdGroup.
     */
    public final ArrayList<AdItem> createdAds = new ArrayList<>();
    /**
     * One AdGroup per chosen AdWrapper, shared by all slots made from that wrapper; replaceAd
     * searches these in the map's iteration order.
     */
    public final HashMap<AdWrapper, AdGroup> groups = new HashMap<>();
    public final AdsFacade facade;
    /**
     * True when the list was last seen idle at its top; false from the moment any scroll starts.
     */
    public boolean atTop = true;
    /**
     * Optional veto consulted by tryReplace; null lets every replacement the ads cache allows go
     * ahead.
     */
    public AdReplaceListener replaceListener;
    /** The callback the ads made for this list report to; inactive once the list lets its ads go. */
    public final Throttle throttle = new Throttle();
    /** Positions handed to replacement ads so far (nextPosition). */
    public int positionCount;

    public AdsScrollListener(Context context, AdsFacade facade, AdsPauseObserver pauseObserver, AdsConfig config,
            AdPlacement placement, boolean enabled) {
        this.facade = facade;
        pauseGate = new AdsPauseGate(pauseObserver);
        slotEnvironment = new AdSlotEnvironment(this, ContextResolver.resolve(context), config, placement, enabled);
        scrollTask = new SwitchingListener(this, 5);
    }

    /**
     * Holds ad tasks per key while paused and, on resume, starts the head of each key's queue
     * unless that key is already marked running.
     */
    public static final class AdsPauseGate {
        public final AdsPauseObserver pauseObserver;
        /**
         * Key to tasks waiting their turn, oldest first; setPaused takes from index 0.
         */
        public final HashMap<String, ArrayList<AdTask>> pendingTasks;
        /**
         * Keys that have a started task; setPaused starts no second task for a key already in this
         * set.
         */
        public final HashSet<String> runningKeys;
        public boolean paused;

        public AdsPauseGate(AdsPauseObserver pauseObserver) {
            pendingTasks = new HashMap<>();
            runningKeys = new HashSet<>();
            paused = false;
            this.pauseObserver = pauseObserver;
        }

        /**
         * Does nothing when the state is unchanged, so the observer hears only real transitions.
         * Example: unpausing with pending {a: [t1, t2], b: []} and no running keys starts t1 only,
         * marks a as running and leaves t2 queued; b is skipped as empty.
         */
        public final void setPaused(boolean paused) {
            if (this.paused == paused) {
                return;
            }
            this.paused = paused;
            if (!this.paused) {
                ArrayList<AdTask> ready = new ArrayList<AdTask>();
                for (Map.Entry<String, ArrayList<AdTask>> entry : pendingTasks.entrySet()) {
                    ArrayList<AdTask> pList = entry.getValue();
                    if (pList.isEmpty()) {
                        continue;
                    }
                    String key = entry.getKey();
                    if (!runningKeys.add(key)) {
                        continue;
                    }
                    ready.add(pList.remove(0));
                }
                // Tasks are loaded only after the map walk ends, so nothing a load triggers runs
                // while pendingTasks is being iterated.
                for (AdTask task : ready) {
                    task.load(new SwitchCallback3(this, 1, task));
                }
            }
            // Reached for both directions; pausing starts nothing and cancels nothing, it only
            // flips the flag.
            pauseObserver.onPauseChanged(this.paused);
        }
    }

    /**
     * Any state other than idle (0) pauses the ad gate and clears atTop.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        boolean atUserTop;
        boolean isScrolling = newState != 0;
        pauseGate.setPaused(isScrolling);
        if (!isScrolling) {
            // When idle, the list counts as at its top if the first adapter item's view sits
            // exactly at top 0. Otherwise, for example when item 0 has no holder or its top is at
            // -12, it counts as at the top only if the list cannot scroll further up.
            RecyclerView.ViewHolder child = rv.findViewHolderForAdapterPosition(0);
            atUserTop = child == null || child.itemView.getTop() != 0 ? !rv.canScrollVertically(-1) : true;
        } else {
            atUserTop = false;
        }
        atTop = atUserTop;
    }

    /** The position reported for the next replacement ad: 0, 1, 2 ... in the order they are made. */
    public final int nextPosition() {
        return positionCount++;
    }

    /**
     * Returns null for an empty list. The first wrapper is the default. When the network-adjusted
     * quality differs from its quality, the first wrapper in the list with the adjusted quality is
     * used instead, and the first one stays if none matches. Example: [q2, q3] on a slow network
     * picks the q3 wrapper, while [q2, q1] keeps the q2 one.
     */
    public final AdItem createSlot(List list) {
        if (list.isEmpty()) {
            return null;
        }
        AdWrapper wrapper = (AdWrapper) list.get(0);
        AdsSettings.AdsRequestOptions options = wrapper.options;
        // On slow networks quality level 2 is replaced by level 3.
        int quality;
        if (options.quality == 2 && NetworkSpeed.detect() == NetworkSpeed.SLOW) {
            quality = 3;
        } else {
            quality = options.quality;
        }
        if (options.quality != quality) {
            for (Object candidateObject : list) {
                AdWrapper candidate = (AdWrapper) candidateObject;
                if (candidate.options.quality == quality) {
                    wrapper = candidate;
                    break;
                }
            }
        }
        // Groups are made lazily and reused, so slots from the same wrapper share one cache, queue
        // and spec.
        AdGroup group = groups.get(wrapper);
        if (group == null) {
            group = new AdGroup(wrapper.options, wrapper.cache);
            groups.put(wrapper, group);
        }
        AdFactoryTask slot = new AdFactoryTask(wrapper, facade.cacheStore, slotEnvironment);
        createdAds.add(slot);
        // The group's set holds slots through weak keys; createdAds keeps the strong reference.
        group.ads.add(slot);
        return slot;
    }

    /**
     * Items already replaced are skipped. Only the first group holding the item is handled. When the cache
     * has no ad, the item stays in the queue.
     */
    public final void replaceAd(AdItem item) {
        if (item.isReplaced()) {
            return;
        }
        for (AdGroup group : groups.values()) {
            if (group.ads.contains(item)) {
                AdRequest.RequestInfo query = AdRequest.forConfigNamed(group.spec, group.spec.placementId);
                Ad2 ad = group.cache.createAd(query);
                // Only with an ad in hand is the item taken off the queue; if tryReplace refuses,
                // the unused ad is passed to enqueue.
                if (ad != null) {
                    group.queue.remove(item);
                    if (!group.tryReplace(ad, item, null)) {
                        ad.enqueue();
                    }
                }
                break;
            }
        }
    }

    /**
     * Hears the list's ad items while active: an expired ad is replaced by a fresh one (replaceAd).
     */
    public final class Throttle implements AdItem.AdCallback {
        public boolean active = true;

        public final void setActive(boolean active) {
            this.active = active;
        }

        @Override
        public final void onAdChanged(AdItem handle) {
        }

        @Override
        public final void onAdExpired(AdItem handle) {
            if (active) {
                replaceAd(handle);
            }
        }
    }

    /**
     * Lets the list watch and veto replacements; shouldReplace defaults to allowing every ad.
     */
    public interface AdReplaceListener {
        void onReplaced(AdItem oldAd, AdItem newAd);

        default boolean shouldReplace(Ad2 ad) {
            return true;
        }
    }

    /**
     * A unit of deferred ad work; key is what AdsPauseGate files it under in pendingTasks and
     * runningKeys.
     */
    public abstract static class AdTask {
        public final String key;
        public AdTask(String key) {
            this.key = key;
        }
        public abstract void load(SwitchCallback3 callback);
        public abstract void cancel2();
    }

    /**
     * Slots made from one AdWrapper, together with that wrapper's request options and ad cache;
     * queue holds slots waiting for an ad to fill them.
     */
    public final class AdGroup {

        /** The scroll listener whose slots the group holds. */
        public final AdsScrollListener page = AdsScrollListener.this;
        /** The scroll listener that numbers the group's replacement ads. */
        public final AdsScrollListener listener = AdsScrollListener.this;
        public final AdsSettings.AdsRequestOptions spec;
        public final AdRequest cache;
        public final Set<AdItem> ads;
        public final ArrayDeque<AdItem> queue;

        public AdGroup(AdsSettings.AdsRequestOptions spec, AdRequest cache) {
            ads = Collections.newSetFromMap(new WeakHashMap<>());
            queue = new ArrayDeque<>();
            this.spec = spec;
            this.cache = cache;
        }

        /**
         * Replaces only if the list's listener, when set, and the facade's ads cache both accept
         * the ad. On success the item's prior state is saved and the item is marked Replaced at
         * once, before the posted ReplaceAdTask runs on the main thread. On refusal the item is
         * left untouched and false tells the caller the ad was not used.
         */
        public final boolean tryReplace(Ad2 ad, AdItem item, CallbackAdapter7 callback) {
            AdReplaceListener replaceListener = AdsScrollListener.this.replaceListener;
            if ((replaceListener == null || replaceListener.shouldReplace(ad))
                    && facade.adsCache.canReplace(spec, item, ad)) {
                item.previousState = item.state;
                item.state = AdItem.State.Replaced;
                MainThread.post(new ReplaceAdTask(this, ad, item, callback));
                return true;
            }
            return false;
        }

        /**
         * Fills the oldest queued slot of its group with a cached ad, or starts a cache load when
         * none is at hand.
         */
        public final class FillTask extends AdTask {

            /** The group whose slot the fill is for. */
            public final AdGroup group = AdGroup.this;
            public AdItem pendingAd = null;

            public FillTask() {
                super(spec.placementId);
            }

            /**
             * Reports FALSE at once when the cache is not ready. With an ad ready, the head of the
             * queue is polled and TRUE is reported only if tryReplace accepts. Otherwise the ad
             * goes back through enqueue and FALSE is reported, which includes the case of an empty
             * queue. With no ad, the outcome is left to AdRequestCallback, which is given the
             * callback.
             */
            @Override
            public final void load(SwitchCallback3 callback) {
                if (!cache.isReady()) {
                    callback.onResult2(Boolean.FALSE);
                    return;
                }
                AdRequest.RequestInfo request2 = AdRequest.forConfigNamed(spec, spec.placementId);
                Ad2 ad = cache.createAd(request2);
                if (ad != null) {
                    CallbackAdapter7 callbackAdapter = new CallbackAdapter7(this, 6);
                    AdItem firstAd = queue.pollFirst();
                    if (firstAd != null && tryReplace(ad, firstAd, callbackAdapter)) {
                        callback.onResult2(Boolean.TRUE);
                    } else {
                        ad.enqueue();
                        callback.onResult2(Boolean.FALSE);
                    }
                } else {
                    AdRequestCallback listener = new AdRequestCallback(this, callback);
                    cache.load(listener, AdRequest.forConfigNamed(spec, spec.placementId));
                }
            }

            @Override
            public final void cancel2() {}
        }
    }
}

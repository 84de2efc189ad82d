/*
 * Holds ad items in lists keyed by request key and hands out the best usable one per query.
 * takeBest first purges expired items for the queried key, then trims the pool's video items down
 * to ten, then picks and removes one candidate. entryCount tracks video items only, so each
 * removal of a video item decrements it and non-video removals leave it alone. Expired and evicted
 * items are flagged complete, and a key whose list empties during removeExpired or the selection
 * step is dropped from the map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ItemPool {
    /**
     * Maps each key to a mutable List of items whose iterators must support remove, which
     * removeExpired relies on.
     */
    public final HashMap entriesByKey = new HashMap();
    /**
     * Counts video items across all keys, not all entries; takeBest compares it with ten before
     * trimming.
     */
    public int entryCount;

    /**
     * True when no timestamp is given (zero or less) or the item has no request; otherwise the two
     * timestamps must differ by less than 10000. For example, 50000 against 58000 passes, while
     * 50000 against 61000, a gap of 11000, does not.
     */
    public static boolean isWithinTimeLimit(NativeAdData.AdItem item, long timestamp) {
        if (timestamp > 0) {
            PoolQuery request = item.request;
            if (request != null) {
                return Math.abs(request.timestamp - timestamp) < 10000;
            }
        }
        return true;
    }

    public final int countMatching(PoolQuery request) {
        Object items = entriesByKey.get(request.key);
        if (items == null || ((java.util.Collection) items).isEmpty()) {
            return 0;
        }
        Iterator iterator = ((Iterable) items).iterator();
        int count = 0;
        while (iterator.hasNext()) {
            NativeAdData.AdItem item = (NativeAdData.AdItem) iterator.next();
            // A video item counts only when its first creative is cached and any other item only
            // when it is within the time limit; either way its format must equal the requested
            // one.
            boolean matches = item.firstItem().format == request.format && (item.isVideo() ? item.firstItem().creative.isCached() : isWithinTimeLimit(item, request.timestamp));
            count += matches ? 1 : 0;
        }
        return count;
    }

    public final void removeExpired(String key) {
        Object items = entriesByKey.get(key);
        if (items == null) {
            return;
        }
        Iterator iterator = ((Iterable) items).iterator();
        while (iterator.hasNext()) {
            NativeAdData.AdItem item = (NativeAdData.AdItem) iterator.next();
            item.getClass();
            boolean isExpired;
            List<String> trustedDomains = AdUtils.trustedDomains;
            // item.timestamp is compared with the current time in whole seconds, so it acts as an
            // expiry moment: an item expiring at second 1000 is removed from second 1000 on.
            isExpired = System.currentTimeMillis() / 1000 >= item.timestamp;
            if (isExpired) {
                iterator.remove();
                item.complete = true;
                if (item.isVideo()) {
                    entryCount--;
                }
            }
        }
        // A key whose list was emptied is dropped, so later lookups get null rather than an empty
        // list.
        if (((java.util.List) items).isEmpty()) {
            entriesByKey.remove(key);
        }
    }

    public final NativeAdData.AdItem takeBest(PoolQuery request) {
        String key = request.key;
        removeExpired(key);
        // keep at most ten video items in the pool
        if (entryCount > 10) {
            List itemsList = new ArrayList();
            Iterator mapIterator = entriesByKey.entrySet().iterator();
            while (mapIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) mapIterator.next();
                List items = (List) entry.getValue();
                if (items != null && !items.isEmpty()) {
                    java.util.Iterator itemIterator = items.iterator();
                    while (itemIterator.hasNext()) {
                        NativeAdData.AdItem item = (NativeAdData.AdItem) itemIterator.next();
                        if (item.isVideo()) {
                            itemsList.add(item);
                        }
                    }
                }
            }
            if (!itemsList.isEmpty()) {
                int itemCount = itemsList.size();
                // The count comes from the video items actually found, not from entryCount: with
                // twelve found, the first two in MultiComparator(0) order are evicted.
                int toRemove = itemCount - 10;
                if (toRemove > 0) {
                    Collections.sort(itemsList, new MultiComparator(0));
                    List commonItems = new ArrayList();
                    int index = 0;
                    while (index < toRemove) {
                        commonItems.add(itemsList.get(index));
                        index++;
                    }
                    Iterator entryIterator = entriesByKey.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        List items = (List) entry.getValue();
                        java.util.Iterator commonIterator = commonItems.iterator();
                        while (commonIterator.hasNext()) {
                            NativeAdData.AdItem item = (NativeAdData.AdItem) commonIterator.next();
                            // An evicted item is removed from every list that contains it, and
                            // entryCount drops once per removal.
                            if (items != null && items.contains(item)) {
                                item.complete = true;
                                items.remove(item);
                                entryCount--;
                            }
                        }
                    }
                }
            }
        }
        Object items = entriesByKey.get(key);
        if (items != null && !((java.util.Collection) items).isEmpty()) {
            ArrayList itemsToRemove = new ArrayList(((List) items).size());
            Iterator candIterator = ((List) items).iterator();
            while (candIterator.hasNext()) {
                NativeAdData.AdItem candItem = (NativeAdData.AdItem) candIterator.next();
                // Items with nothing left to show are removed first, whether or not they would
                // match the query.
                if (candItem.hasNoItems()) {
                    itemsToRemove.add(candItem);
                    if (candItem.isVideo()) {
                        entryCount--;
                    }
                }
            }
            if (!itemsToRemove.isEmpty()) {
                ((List) items).removeAll(itemsToRemove);
            }
            DelegatingCallback3 rt = new DelegatingCallback3(request, 3);
            ArrayList toSort = new ArrayList(((List) items).size());
            java.util.Iterator filterIterator = ((List) items).iterator();
            while (filterIterator.hasNext()) {
                Object filtered = filterIterator.next();
                if (rt.matches(filtered)) {
                    toSort.add(filtered);
                }
            }
            // When nothing passes the DelegatingCallback3 filter, null is returned and the
            // unmatched items stay under the key.
            if (toSort.isEmpty()) {
                if (((List) items).isEmpty()) {
                    entriesByKey.remove(key);
                }
                return null;
            }
            Collections.sort(toSort, new TypedComparator(0));
            NativeAdData.AdItem chosen = null;
            java.util.Iterator candidateIterator = toSort.iterator();
            while (candidateIterator.hasNext()) {
                NativeAdData.AdItem candidate = (NativeAdData.AdItem) candidateIterator.next();
                boolean usable = true;
                if (candidate.isVideo()) {
                    // A video item needs at least one item with a cached creative, and any other
                    // item must pass isWithinTimeLimit. Unusable candidates stay in the list for
                    // later queries.
                    usable = (candidate.hasNoItems() || !candidate.firstItem().creative.isCached()) ? false : true;
                } else if (!isWithinTimeLimit(candidate, request.timestamp)) {
                    usable = false;
                }
                if (usable) {
                    chosen = candidate;
                    break;
                }
            }
            if (chosen != null) {
                ((List) items).remove(chosen);
            }
            if (((List) items).isEmpty()) {
                entriesByKey.remove(key);
            }
            if (chosen != null && chosen.isVideo()) {
                entryCount--;
            }
            Objects.toString(chosen);
            return chosen;
        }
        return null;
    }
}

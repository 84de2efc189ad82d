/*
 * Turns the sync manager's enabled and disabled data types into one sorted list of items carrying
 * view ids and titles. It adds on/off flags for passwords, bookmarks, history and tabs and
 * publishes the result as LiveData. startObserving refreshes once and then subscribes, the
 * listener refreshes only on authentication-data changes, and stopObserving unsubscribes. Types
 * missing from the static typeMap are added to it on first sight, so that map grows and is shared
 * by every instance.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.browser.operb.R;
import com.opera.android.sync.SyncStateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SyncModelState implements SyncTypesModel {
    public final SyncStateManager syncManager;
    public final StateLiveData<FilterState> state;
    public final SyncStateManager.SyncListener listener;

    public SyncModelState(SyncStateManager syncManager) {
        this.syncManager = syncManager;
        this.state = new StateLiveData<>(this);
        this.listener = new SyncStateManager.SyncListener() {
            @Override
            public final void onSyncDataChanged(boolean isAuthenticationDataChanged) {
                // Only authentication-data changes cause a refresh; status changes are ignored
                // entirely.
                if (isAuthenticationDataChanged) {
                    refreshState();
                }
            }

            @Override
            public final void onSyncStatusChanged(int newStatus) {
            }
        };
    }

    /**
     * Maps a data type to a ConfigKey with its view id and title resource. Unknown keys are first
     * registered in the shared typeMap, so every later call for that key reuses the same id.
     */
    public static ConfigKey toSyncItem(SyncDataType dataType, boolean isEnabled) {
        int id;
        HashMap<String, ModelTypes.TypeInfo> hashMap = ModelTypes.typeMap;
        ModelTypes.TypeInfo typeInfo = hashMap.get(dataType.key);
        if (typeInfo != null) {
            id = typeInfo.viewId;
        } else {
            // Types without a predefined entry get a generated view id and no title
            ViewUtils.EnablingVisitor visitor = ViewUtils.ENABLED_SETTER;
            id = View.generateViewId();
            int i2 = hashMap.size();
            // A new entry's order is the map size at that moment, e.g. 4 for the first type added
            // after the four predefined ones.
            hashMap.put(dataType.key, new ModelTypes.TypeInfo(i2, id, 0));
        }
        ModelTypes.TypeInfo stored = hashMap.get(dataType.key);
        // This reads the entry back after the possible insert, so a newly registered type yields
        // title 0.
        int titleRes = stored != null ? stored.titleRes : 0;
        return new ConfigKey(dataType, isEnabled, id, titleRes);
    }

    @Override
    public final LiveData<FilterState> getState() {
        return this.state;
    }

    @Override
    public final void stopObserving() {
        this.syncManager.removeListener(this.listener);
    }

    @Override
    public final void startObserving() {
        // Refreshing before subscribing publishes a state right away, even if no change event ever
        // arrives.
        refreshState();
        this.syncManager.addListener(this.listener);
    }

    public final void refreshState() {
        SyncStateManager syncStateManager = this.syncManager;
        // getClass() makes a null syncManager fail here with a NullPointerException; the data
        // itself comes from the static getSyncData.
        syncStateManager.getClass();
        DeviceIdSets syncData = SyncStateManager.getSyncData();
        Iterable iterable = syncData.enabledTypes;
        ArrayList iterable2 = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            iterable2.add(toSyncItem((SyncDataType) it.next(), true));
        }
        Iterable iterable3 = syncData.disabledTypes;
        ArrayList iterable4 = new ArrayList(CollectionUtils.sizeOrDefault(iterable3, 10));
        Iterator it2 = iterable3.iterator();
        while (it2.hasNext()) {
            iterable4.add(toSyncItem((SyncDataType) it2.next(), false));
        }
        List sortedWith = CollectionOps.sortedWith(CollectionOps.plus(iterable4, iterable2), ModelTypes.lock);
        Set passes = ModelTypes.typeMap.keySet();
        // The copied key set works as a to-do list. Each type's flag comes from its first item in
        // sorted order, the key is then removed, and the loop ends early once all keys have been
        // seen. The copy is taken after the toSyncItem calls, so it also holds any types they just
        // registered.
        HashSet pass = CollectionOps.toHashSet(passes);
        // A flag stays false for any of the four types that appears in neither list.
        boolean isPasswordsSyncEnable = false;
        boolean isBookmarkSyncEnable = false;
        boolean isHistorySyncEnable = false;
        boolean isTabsSyncEnable = false;
        for (Object obj2 : sortedWith) {
            if (pass.isEmpty()) {
                break;
            }
            String type = ((ConfigKey) obj2).type.key;
            if (pass.contains(type)) {
                // An item counts as enabled when the enabled list contains it, and that check
                // compares through ConfigKey's equals.
                boolean enabled = iterable2.contains(obj2);
                // Keys other than these four, such as newly registered types, set no flag but are
                // still removed from the set.
                switch (type) {
                    case "sync.passwords":
                        isPasswordsSyncEnable = enabled;
                        break;
                    case "sync.bookmarks":
                        isBookmarkSyncEnable = enabled;
                        break;
                    case "sync.typed_urls":
                        isHistorySyncEnable = enabled;
                        break;
                    case "sync.tabs":
                        isTabsSyncEnable = enabled;
                        break;
                }
                pass.remove(type);
            }
        }
        FilterState newState = new FilterState(sortedWith, isPasswordsSyncEnable, isBookmarkSyncEnable, isHistorySyncEnable, isTabsSyncEnable);
        this.state.publish(newState);
    }

    public static final class ModelTypes {
        public static final SortOrderComparator lock = new SortOrderComparator(2);
        public static final HashMap<String, TypeInfo> typeMap;

        public static final class TypeInfo {
            public final int order;
            public final int viewId;
            public final int titleRes;

            public TypeInfo(int order, int viewId, int titleRes) {
                this.order = order;
                this.viewId = viewId;
                this.titleRes = titleRes;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TypeInfo)) {
                    return false;
                }
                TypeInfo other2 = (TypeInfo) other;
                if (this.order != other2.order) {
                    return false;
                }
                if (this.viewId != other2.viewId) {
                    return false;
                }
                return this.titleRes == other2.titleRes;
            }

            @Override
            public final int hashCode() {
                return Integer.hashCode(this.titleRes) + NewsFeedUtils.hashCombine(this.viewId, Integer.hashCode(this.order) * 31, 31);
            }

            @Override
            public final String toString() {
                return "";
            }
        }

        static {
            // Each order is the map size before its insert: passwords 0, bookmarks 1, typed_urls
            // 2, tabs 3.
            HashMap<String, TypeInfo> hashMap = new HashMap<>();
            hashMap.put("sync.passwords", new TypeInfo(hashMap.size(), R.id.settings_sync_model_type_passwords, R.string.settings_sync_passwords));
            hashMap.put("sync.bookmarks", new TypeInfo(hashMap.size(), R.id.settings_sync_model_type_bookmarks, R.string.settings_suggest_bookmarks_speed_dials));
            hashMap.put("sync.typed_urls", new TypeInfo(hashMap.size(), R.id.settings_sync_model_type_typed_urls, R.string.settings_sync_history));
            hashMap.put("sync.tabs", new TypeInfo(hashMap.size(), R.id.settings_sync_model_type_tabs, R.string.settings_sync_tabs));
            typeMap = hashMap;
        }
    }
}

/*
 * Publishes the list of suggested favorites and keeps per-site refresh registrations in step with
 * it. From construction it observes the manager's state: a loading state goes to
 * StateDispatcher.onLoading and a data state to onData. reloadFavorites rereads the current state
 * and, if it holds data, mixes the sites in sortOrder and applies them. applySites publishes a new
 * SitesState, then drops the refresh entries of the old type-3 records from the manager's
 * per-site-key lists and adds entries for the new ones. All these entries share refreshListener.
 */
package com.opera.android.favorites;

import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.suggested_sites.SuggestedSitesState;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.FavoriteRecord;
import unnamed.ListenerList;
import unnamed.PrivacyPresenter;
import unnamed.RefreshCallback;
import unnamed.SiteUpdate;
import unnamed.StateDispatcher;
import unnamed.TypedEntry;
import unnamed.ValueLiveData;

public final class SuggestedFavoritesController implements androidx.lifecycle.Observer<Object> {
    public final SuggestedSitesManager sitesManager;
    public final PrivacyPresenter sitesSource;

    /**
     * Every registered entry holds this same instance.
     */
    public final RefreshCallback refreshListener = new RefreshCallback(this, 4);
    /**
     * Starts empty with index -1, so the first applySites has nothing to unregister.
     */
    public final ValueLiveData<SitesState> stateHolder = new ValueLiveData<>(
            new SitesState(Collections.emptyList(), -1));

    public int revision = 0;
    /**
     * Passed to mixSites on reload; it stays 0 unless set from outside.
     */
    public int sortOrder;

    public SuggestedFavoritesController(SuggestedSitesManager sitesManager) {
        this.sitesManager = sitesManager;
        this.sitesSource = sitesManager.sitesState.observable;
        this.sitesSource.observeForever(this);
    }

    @Override
    public final void onChanged(Object o) {
        TypedEntry state = (SuggestedSitesState.StateAdapter) o;
        StateDispatcher dispatcher = new StateDispatcher(this);
        // Ordinal 0 is a loading state and 1 a data state; any other kind is ignored.
        int ordinal = ((SuggestedSitesState.StateType) state.tag).ordinal();
        Object data = state.value;
        if (ordinal != 0) {
            if (ordinal == 1) {
                dispatcher.onData((SuggestedSitesState.DataState) data);
            }
        } else {
            dispatcher.onLoading((SuggestedSitesState.LoadingState) data);
        }
    }

    public final void reloadFavorites() {
        TypedEntry state = (SuggestedSitesState.StateAdapter) sitesSource.getValue();
        int ordinal = ((SuggestedSitesState.StateType) state.tag).ordinal();
        Object data = state.value;
        // Any state other than data leaves the published state unchanged.
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Index -1 is published for a full reload.
                applySites(-1, ((SuggestedSitesState.DataState) data).mixSites(sortOrder));
            }
        } else {
            SuggestedSitesState.LoadingState loadingState = (SuggestedSitesState.LoadingState) data;
        }
    }

    public final void applySites(int index, List updates) {
        ValueLiveData<SitesState> holder = stateHolder;

        // The old list is read before setValue replaces it, so its registrations can be undone.
        com.google.common.collect.ImmutableList<FavoriteRecord> oldItems = holder.getValue().items;
        holder.setValue(new SitesState(updates, index));

        for (FavoriteRecord oldItem : oldItems) {
            // Only type-3 records hold refresh registrations.
            if (oldItem.type != 3) {
                continue;
            }
            ListenerList<SiteUpdate.Entry> listeners = sitesManager.siteListeners.byKey.get(oldItem.siteKey);
            if (listeners == null) {
                continue;
            }
            listeners.remove(new SiteUpdate.Entry(oldItem, refreshListener));
        }

        for (FavoriteRecord update : (List<FavoriteRecord>) updates) {
            if (update.type != 3) {
                continue;
            }
            HashMap<String, ListenerList<SiteUpdate.Entry>> byKey = sitesManager.siteListeners.byKey;
            String key = update.siteKey;
            ListenerList<SiteUpdate.Entry> listeners = byKey.get(key);
            if (listeners == null) {
                // Lists are created lazily, one per site key.
                listeners = new ListenerList<>();
                byKey.put(key, listeners);
            }
            listeners.add(new SiteUpdate.Entry(update, refreshListener));
        }
    }

    public static final class SitesState {
        public final com.google.common.collect.ImmutableList<FavoriteRecord> items;
        public final int index;

        public SitesState(List<FavoriteRecord> records, int index) {
            // A copy, so later changes to the caller's list do not reach the published state;
            // ImmutableList.copyOf throws on null elements.
            items = com.google.common.collect.ImmutableList.copyOf(records);
            this.index = index;
        }
    }
}

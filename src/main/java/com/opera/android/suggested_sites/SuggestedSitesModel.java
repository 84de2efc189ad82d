package com.opera.android.suggested_sites;

import com.google.common.collect.ImmutableList;

import java.util.List;

import unnamed.ChartRenderer;
import unnamed.DelegatingCallback3;
import unnamed.DispatchAdapter2;
import unnamed.FavoriteRecord;
import unnamed.SitesRepository;
import unnamed.PrivacyPresenter;
import unnamed.SitesDataSource;
import unnamed.SitesPolicy;
import unnamed.SitesStorage;
import unnamed.SuggestedSitesLoader;
import unnamed.SwitchingCallbackAdapter;
import unnamed.TaggedCallback2;
import unnamed.ValueLiveData;
import unnamed.ViewFinder;

/**
 * Both derived live data objects are mapped from sitesSource, so a single update of sitesSource
 * refreshes the top sites and the pinned sites together.
 */
public final class SuggestedSitesModel {
    public final SitesRepository historyRepo;
    public final SuggestedSitesLoader loader;
    public final SuggestedSitesFilter filter;
    public final ChartRenderer sitesStore;
    public final ValueLiveData<List<FavoriteRecord>> sitesSource = new ValueLiveData<>();
    /** The model's sites, as LoadingViewController reads them: the same live data as sitesSource. */
    public final ValueLiveData<List<FavoriteRecord>> items = sitesSource;
    /**
     * This starts as the empty list, so readers see no sites until a value is assigned.
     */
    public ImmutableList<FavoriteRecord> sites = ImmutableList.of();
    public final PrivacyPresenter topSitesLiveData = ViewFinder.map(sitesSource, (unnamed.Transformer) new DelegatingCallback3(this, 25));
    public final PrivacyPresenter pinnedLiveData = ViewFinder.map(sitesSource, new DispatchAdapter2(this, 29));
    public boolean ready = true;

    public SuggestedSitesModel(SitesRepository historyRepo, ChartRenderer sitesStore, SuggestedSitesFilter filter, SitesDataSource sitesDataSource, DispatchAdapter2 dispatchAdapter2, SwitchingCallbackAdapter switchingCallbackAdapter, SitesStorage sitesStorage, SitesPolicy sitesPolicy, TaggedCallback2 taggedCallback2) {
        this.historyRepo = historyRepo;
        // The model creates and owns its loader from the passed dependencies; the other
        // collaborators are shared.
        this.loader = new SuggestedSitesLoader(sitesDataSource, dispatchAdapter2, switchingCallbackAdapter, sitesStorage, sitesPolicy, taggedCallback2);
        this.filter = filter;
        this.sitesStore = sitesStore;
    }

    /** The filters of the six site lists (ResultRouter kind 17). */
    public final unnamed.SiteFilters filters = new unnamed.SiteFilters();

    /** Set once the model is torn down; a folder answer arriving later is dropped (DispatchCallback5 kind 13). */
    public boolean destroyed;

    /** The favorites folder the model last received. */
    public com.opera.android.favorites.FavoriteFolder folder;

    /** Hands the callback the current folder on the main thread. */
    public void post(unnamed.ResultCallbackBase callback) {
        com.opera.android.utilities.MainThread.post(() -> {
            if (!destroyed) callback.onResult2(folder);
        });
    }
}

/*
 * Handles the boolean result of a suggested-sites update for a SuggestedSitesManager. On success
 * it may record the partner update time in GeneralPrefs. Then, depending on checkPartnerUpdate and
 * includeSuggested, it pushes the partner list, the suggested list or both from the manager's
 * pendingUpdate into the SitesStore passed as the listener. Whatever the result, the pending
 * update is cleared at the end, so it is consumed at most once.
 */
package unnamed;

import com.opera.android.GeneralPrefs;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PartnerSitesCallback implements Callback {
    public final SuggestedSitesManager owner;
    public final boolean checkPartnerUpdate;
    public final long lastUpdateTime;
    public final boolean includeSuggested;
    public final SuggestedSitesManager.UpdateListener callback;

    public PartnerSitesCallback(SuggestedSitesManager owner, boolean checkPartnerUpdate, long lastUpdateTime, boolean includeSuggested, SuggestedSitesManager.UpdateListener callback) {
        this.owner = owner;
        this.checkPartnerUpdate = checkPartnerUpdate;
        this.lastUpdateTime = lastUpdateTime;
        this.includeSuggested = includeSuggested;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object call) {
        // Unboxing means a null result throws NullPointerException. The discarded getClass() call
        // below likewise throws early if owner is null.
        Boolean success = (Boolean) call;
        SuggestedSitesManager owner = this.owner;
        owner.getClass();
        if (success) {
            // The timestamp is written only when partner sites were checked and the update
            // succeeded, so a failed update leaves the previous value in place.
            if (this.checkPartnerUpdate) {
                GeneralPrefs instance = GeneralPrefs.getInstance(owner.context);
                GeneralPrefs.Editor edit = instance.edit();
                edit.editor.putLong("suggested_sites.partner.last_recommended_partner_update", this.lastUpdateTime);
                edit.apply();
            }

            boolean includeSuggested = this.includeSuggested;
            SuggestedSitesManager.UpdateListener callback = this.callback;
            // Each of the three branches reads pendingUpdate and needs it to be non-null. With
            // neither flag set, nothing is pushed to the store.
            if (this.checkPartnerUpdate && includeSuggested) {
                SuggestedSitesManager.PendingUpdate update = owner.pendingUpdate;

                List<SiteEntry> partners = update.partnerSites;
                List<SiteEntry> suggested = update.suggestedSites;
                SiteFolder parent = update.parent;

                // The listener must be a SitesStore; any other UpdateListener throws
                // ClassCastException here.
                SitesStore store = (SitesStore) callback;
                store.getClass();
                List<SiteEntry> combined = new ArrayList<>();

                ViewFinder.addAll(partners, combined);
                ValueExtractor extractor = new ValueExtractor(3);
                // The set is built while combined holds only the partner entries, so it records
                // the extracted value of each partner site.
                HashSet existing = com.google.common.collect.Sets.newHashSet(new MappedIterable(combined, extractor));

                // Append suggested sites not already present among the partner sites
                CompositePredicate excludePredicate = new CompositePredicate(existing, 1);
                ViewFinder.addAll(ViewFinder.filter(suggested, excludePredicate), combined);

                TaskRunner data = store.runner;
                data.getClass();
                // The combined partner-plus-suggested list is posted first, together with the
                // parent folder. The folder and site live data are then refreshed through
                // applyFolder and then applySites.
                data.post(new DispatchTask2(3, data, combined, parent));

                ValueLiveData<SiteFolder> liveData1 = store.folderData;
                liveData1.getClass();
                FolderValueSetter mapper = new FolderValueSetter(liveData1, 0);
                store.applyFolder(mapper);
                ValueLiveData<List<SiteEntry>> liveData2 = store.sitesData;
                liveData2.getClass();
                SitesValueSetter mapper2 = new SitesValueSetter(liveData2, 0);
                store.applySites(mapper2);
            } else if (this.checkPartnerUpdate) {
                List<SiteEntry> partners = owner.pendingUpdate.partnerSites;

                SitesStore store = (SitesStore) callback;
                store.getClass();
                // In the partner-only case, the partner list goes to the store through applySites,
                // with no folder update and no runner task.
                store.applySites(new DispatchCallback(store, 6, partners));
            } else if (includeSuggested) {
                SuggestedSitesManager.PendingUpdate update = owner.pendingUpdate;

                List<SiteEntry> suggested = update.suggestedSites;
                SiteFolder parent = update.parent;

                SitesStore store = (SitesStore) callback;
                store.getClass();
                SuggestedSitesTask task = new SuggestedSitesTask(0, store, suggested, parent);

                // In the suggested-only case, the task that carries the suggested sites and the
                // parent is wrapped in a dispatcher and posted on the store's runner.
                CallbackDispatcher3 cb = new CallbackDispatcher3(store, 4, task);
                TaskRunner data = store.runner;
                data.getClass();
                data.post(new RunnerTask(data, 12, cb));
            }
        }

        owner.pendingUpdate = null;
    }
}

/*
 * Callback that takes a SiteEntry result and hands it to SuggestedSitesManager.load with 0 and
 * false, passing its stored flags, user id and listener on to a new PartnerSitesCallback for the
 * next step.
 */
package unnamed;

import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.api.Callback;

public final class ResultCallback2 implements Callback {
    public final SuggestedSitesManager source;
    public final boolean force;
    public final long userId;
    public final boolean done;
    public final SuggestedSitesManager.UpdateListener state;


    public ResultCallback2(SuggestedSitesManager source, boolean force, long userId, boolean done, SuggestedSitesManager.UpdateListener state) {
        this.source = source;
        this.force = force;
        this.userId = userId;
        this.done = done;
        this.state = state;
    }

    @Override
    public final void onResult2(Object result) {
        SiteEntry item = (SiteEntry) result;
        SuggestedSitesManager source = this.source;
        // A null result clears the manager's pendingUpdate and loads nothing.
        if (item == null) {
            source.pendingUpdate = null;
        } else {
            source.load(item, 0, false,
                    new PartnerSitesCallback(source, force, userId, done, state
                    ));
        }
    }
}

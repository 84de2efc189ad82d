package unnamed;

import com.opera.api.Callback;

public final class ResultCallback2 implements Callback {
    public final PartnerSitesLoader source;
    public final boolean force;
    public final long userId;
    public final boolean done;
    public final PartnerSitesLoader.Listener state;


    public ResultCallback2(PartnerSitesLoader source, boolean force, long userId, boolean done, SitesListener state) {
        this.source = source;
        this.force = force;
        this.userId = userId;
        this.done = done;
        this.state = state;
    }

    /**
     * A null result only clears pendingRequest on the source. Otherwise the item is loaded, and
     * this callback's flags and listener are forwarded to the next callback.
     */
    @Override
    public final void onResult(Object result) {
        SiteEntry item = (SiteEntry) result;
        PartnerSitesLoader source = this.source;
        if (item == null) {
            source.pendingRequest = null;
        } else {
            source.load(item, 0, false,
                    new PartnerSitesCallback(source, force, userId, done, state
                    ));
        }
    }
}

/*
 * Supplies sponsored content for live scores. get looks up the ContentCache entry for the
 * LIVE_SCORE_SPONSORED_CONTENT config type, passing FACTORY along, and returns the content that
 * entry awaits.
 */
package unnamed;

import com.opera.android.OperaApplication;

public final class LiveScoreSponsoredContentProvider implements ValueSupplier3 {
    public final OperaApplication application;

    public LiveScoreSponsoredContentProvider(OperaApplication application) {
        this.application = application;
    }

    @Override
    public Object get() {
        RemoteConfigType type = RemoteConfigType.LIVE_SCORE_SPONSORED_CONTENT;
        SponsoredContentEntry loader = (SponsoredContentEntry) ContentCache.getOrCreate(
                application, type, SponsoredContentEntry.FACTORY);
        return (SponsoredContent) loader.awaitContent();
    }
}

/*
 * Turns each live-score state into one call to LiveScoreDelegate.updateItems for the owning
 * delegate. A loaded state passes its matches, permission flag and filter, while an empty state
 * clears the list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.opera.android.feed.LiveScoreDelegate;
import com.opera.android.live_score.LiveScoreState;

public final class FeedUpdateListener implements LiveScoreState.StateVisitor {

    public final LiveScoreDelegate owner;

    public FeedUpdateListener(LiveScoreDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onEmpty() {
        // An empty state means no items, permission false and a null filter.
        LiveScoreDelegate.updateItems(owner, ImmutableList.of(), false, null);
    }

    @Override
    public final void onLoaded(LiveScoreState.Loaded state) {
        ImmutableList<FeedCard> matches = state.matches;
        boolean hasPermission = state.hasPermission;
        SponsorCard filter = state.filter;
        LiveScoreDelegate.updateItems(owner, matches, hasPermission, filter);
    }
}

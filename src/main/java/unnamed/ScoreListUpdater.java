package unnamed;

import com.opera.android.feed.LiveScoreDelegate;
import com.opera.android.live_score.LiveScoreState;

/**
 * Puts the live score state into the section's list: the loaded matches with the header as the
 * state has it and the sponsor's banner, or nothing at all when there are no scores.
 */
public final class ScoreListUpdater implements LiveScoreState.StateVisitor {
    public final LiveScoreDelegate delegate;

    public ScoreListUpdater(LiveScoreDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onLoaded(LiveScoreState.Loaded state) {
        LiveScoreDelegate.updateItems(delegate, state.matches, state.hasPermission, state.filter);
    }

    @Override
    public final void onEmpty() {
        LiveScoreDelegate.updateItems(delegate, com.google.common.collect.ImmutableList.of(), false, null);
    }
}

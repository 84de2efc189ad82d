package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.feed.LiveScoreCallback;
import com.opera.android.live_score.LiveScoreState;
import com.opera.android.live_score.LiveScoreViewModel;

/**
 * Follows a live-score view model's state. Kind 0 (LiveScoreHeaderViewHolder: the holder, its
 * BubbleMenuBinding and the view model) hands each state to the header's LiveScoreCallback, which
 * binds the header's "more" link when scores have loaded.
 */
public final class LiveScoreObserver implements Observer<LiveScoreState> {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public LiveScoreObserver(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(LiveScoreState state) {
        switch (kind) {
            case 0:
                state.dispatch(new LiveScoreCallback((BubbleMenuBinding) first, (LiveScoreViewModel) second));
                return;
            default:
                throw new IllegalStateException("Unknown live score observer kind " + kind);
        }
    }
}

package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.live_score.LiveScoreController;
import com.opera.android.live_score.LiveScoreState;

/**
 * Hears a live score subscription's states for a controller (DispatchAdapter2 kind 6 binds one to
 * each subscription delivered). The controller takes no score state of its own, so nothing is
 * handed on.
 */
public final class LiveScoreCallback implements LiveScoreState.StateVisitor {
    public final LiveScoreController controller;

    public LiveScoreCallback(LiveScoreController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoaded(@NonNull LiveScoreState.Loaded state) {
    }

    @Override
    public void onEmpty() {
    }
}

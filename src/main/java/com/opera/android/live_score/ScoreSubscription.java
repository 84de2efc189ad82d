package com.opera.android.live_score;

import com.opera.android.feed.LiveScoreCallback;

/**
 * A live score subscription as the scores' state delivers it: subscribe binds a callback that
 * then hears the subscription's score states.
 */
public interface ScoreSubscription {
    void subscribe(LiveScoreCallback callback);

    /** Binds a controller's callback (DispatchAdapter2 kind 6). */
    void subscribe(unnamed.LiveScoreCallback callback);
}

package com.opera.android.live_score;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ScoreData;

/**
 * A view that shows the latest live score it was handed (DispatchCallback9 kind 6 delivers each
 * update); a new score redraws it.
 */
public class LiveScoreView extends FrameLayout {
    public ScoreData score;

    public LiveScoreView(Context context) {
        super(context);
    }

    public LiveScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the new score and redraws the view. */
    public static void onScoreUpdate(LiveScoreView view, ScoreData data) {
        view.score = data;
        view.invalidate();
    }
}

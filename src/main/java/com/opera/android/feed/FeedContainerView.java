package com.opera.android.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import unnamed.HintHost;
import unnamed.HintPresenter;

/**
 * Holds the feed pager below the start page header; the toolbar fader follows its position. The pages' hints
 * (FeedPage.stateSource) are shown over the pager here, each once until it is hidden.
 */
public class FeedContainerView extends FrameLayout implements HintHost {
    public final HashMap<HintPresenter, View> hints = new HashMap<>();

    public FeedContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show(HintPresenter presenter) {
        if (!hints.containsKey(presenter)) {
            View view = presenter.createHintView(this);
            hints.put(presenter, view);
            addView(view);
        }
    }

    @Override
    public void hide(HintPresenter presenter) {
        View view = hints.remove(presenter);
        if (view != null) {
            removeView(view);
        }
    }
}

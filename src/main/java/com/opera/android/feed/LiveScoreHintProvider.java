/*
 * Offers a message bubble asking the user to tap to receive live score updates, anchored to a live
 * score holder's view inside the given parent. createBubble returns null, so no bubble is shown,
 * unless that view is settled in layout and at least partly visible on screen. The bubble's action
 * combines a feed action on this request with a deferred task on the live score view model.
 */
package com.opera.android.feed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.bubbleview.MessageBubble;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.ui.BaseUiRequest;

import unnamed.ArrayUtils;
import unnamed.CompositeAction;
import unnamed.DeferredTaskRunner;
import unnamed.FeedAction;

public final class LiveScoreHintProvider extends BaseUiRequest {
    public final LiveScoreDelegate host;
    public final LiveScoreHeaderViewHolder.ItemHolderBase anchorHolder;
    public final ViewGroup parentView;

    public LiveScoreHintProvider(ViewGroup view, LiveScoreDelegate adapter, ScrollTargetHolder holderBase) {
        this.host = adapter;
        this.anchorHolder = holderBase;
        this.parentView = view;
    }

    @Override
    public final BubbleController createBubble(ViewGroup bubbleAnchor) {
        LiveScoreHeaderViewHolder.ItemHolderBase holder = this.anchorHolder;
        // The cast matches the constructor, which only accepts a ScrollTargetHolder.
        View view = ((ScrollTargetHolder) holder).view;
        boolean visible;
        // A view with pending layout may report stale bounds, so visibility is checked only once
        // layout has settled.
        if (!view.isLayoutRequested() && !view.isInLayout()) {
            visible = view.getGlobalVisibleRect(new Rect());
        } else {
            visible = false;
        }
        if (!visible) {
            return null;
        }
        ViewGroup vg = this.parentView;
        View anchor = holder.view;
        LiveScoreViewModel viewModel = host.liveScores;

        return new MessageBubble(new MessageBubble.MessageBubbleParams(
                vg,
                anchor,
                ArrayUtils.dpToPixels(8.0f, anchor.getResources()),
                1,
                R.string.tap_to_receive_updates,
                new CompositeAction(new FeedAction(this, 3),
                        new DeferredTaskRunner(viewModel, 16)),
                R.layout.live_score_hint_bubble));
    }
}

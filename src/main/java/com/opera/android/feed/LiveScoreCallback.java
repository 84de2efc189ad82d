/*
 * Applies a loaded live score state to the header's sponsor line. Without a sponsor card the label
 * is hidden. With one, the card's content, if any, is bound through a ProfileLinkBinder that
 * carries the header binding and the view model's controller. An empty state changes nothing.
 */
package com.opera.android.feed;

import android.view.View;

import com.opera.android.live_score.LiveScoreState;
import com.opera.android.live_score.LiveScoreViewModel;

import unnamed.SponsorCard;
import unnamed.BubbleMenuBinding;

public final class LiveScoreCallback
        implements LiveScoreState.StateVisitor {

    public final BubbleMenuBinding binding;

    public final LiveScoreViewModel viewModel;

    public LiveScoreCallback(BubbleMenuBinding binding, LiveScoreViewModel viewModel) {
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public final void onLoaded(LiveScoreState.Loaded state) {
        // A null filter means the state has no sponsor card.
        SponsorCard filter = state.filter;

        BubbleMenuBinding binding = this.binding;
        if (filter == null) {
            binding.label.setVisibility(View.GONE);
        } else {
            LiveScoreHeaderViewHolder.ProfileLinkBinder binder =
                    new LiveScoreHeaderViewHolder.ProfileLinkBinder(
                            binding,
                            viewModel.controller
                    );
            // The sponsor line shows the sponsor card's content (text or icon) with its link.
            if (filter.content != null) {
                filter.content.bind(binder);
            }
        }
    }

    @Override
    public final void onEmpty() {
    }
}

package unnamed;

import android.view.View;

import com.opera.android.feed.FeedItemViewHolder;

/**
 * A click on a live score card's notification control: the card's listener offers the match's
 * notification choices and reports them back through the holder's actions (kind 3).
 */
public final class MatchClickListener implements View.OnClickListener {
    public final FeedItemViewHolder.LiveScoreViewHolder<?> holder;
    public final int kind;
    public final FeedCard card;

    public MatchClickListener(FeedItemViewHolder.LiveScoreViewHolder<?> holder, int kind, FeedCard card) {
        this.holder = holder;
        this.kind = kind;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.showDetails(card, holder.actions);
    }
}

package unnamed;

import android.view.View;

import com.opera.android.feed.FeedItemViewHolder;

/** Kind 1: a click on a live score card opens its match through the holder's listener. */
public final class ItemClickListener implements View.OnClickListener {
    public final FeedItemViewHolder.LiveScoreViewHolder<?> holder;
    public final int kind;
    public final FeedCard card;

    public ItemClickListener(FeedItemViewHolder.LiveScoreViewHolder<?> holder, int kind, FeedCard card) {
        this.holder = holder;
        this.kind = kind;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        holder.listener.onMatchClicked(card);
    }
}

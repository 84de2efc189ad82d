package unnamed;

import android.view.View;

import com.opera.android.feed.FeedItemViewHolder;

/**
 * Kind 0: a click on an autofill list's add row opens its editor for a new item (target is the
 * list's adapter). Kind 1: a click on a live score card opens its match through the holder's
 * listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final FeedItemViewHolder.LiveScoreViewHolder<?> holder;
    public final int kind;
    public final FeedCard card;
    public final Object target;

    public ItemClickListener(FeedItemViewHolder.LiveScoreViewHolder<?> holder, int kind, FeedCard card) {
        this.holder = holder;
        this.kind = kind;
        this.card = card;
        this.target = holder;
    }

    public ItemClickListener(Object target, int kind) {
        this.holder = null;
        this.kind = kind;
        this.card = null;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((AutofillListFragment<?>.ItemAdapter) target).addItem();
            return;
        }
        holder.listener.onMatchClicked(card);
    }
}

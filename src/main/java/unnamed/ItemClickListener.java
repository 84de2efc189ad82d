package unnamed;

import android.view.View;

import com.opera.android.feed.FeedItemViewHolder;

/**
 * Kind 0: a click on an autofill list's add row opens its editor for a new item (target is the
 * list's adapter). Kind 1: a click on a live score card opens its match through the holder's
 * listener. Kind 3: a click on a settings search result (target the SearchResultViewHolder, extra
 * the SearchViewModel) hands the result to the search's repository.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final FeedItemViewHolder.LiveScoreViewHolder<?> holder;
    public final int kind;
    public final FeedCard card;
    public final Object target;
    public final Object extra;

    public ItemClickListener(FeedItemViewHolder.LiveScoreViewHolder<?> holder, int kind, FeedCard card) {
        this.holder = holder;
        this.kind = kind;
        this.card = card;
        this.target = holder;
        this.extra = null;
    }

    public ItemClickListener(Object target, int kind) {
        this.holder = null;
        this.kind = kind;
        this.card = null;
        this.target = target;
        this.extra = null;
    }

    public ItemClickListener(Object target, int kind, Object extra) {
        this.holder = null;
        this.kind = kind;
        this.card = null;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((AutofillListFragment<?>.ItemAdapter) target).addItem();
            return;
        }
        if (kind == 3) {
            RequestKey item = ((SettingsSearchFragment.BindingViewHolder.SearchResultViewHolder) target).item;
            if (item != null) {
                ((SearchViewModel) extra).repository.openResult(item);
            }
            return;
        }
        holder.listener.onMatchClicked(card);
    }
}

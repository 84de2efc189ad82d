package unnamed;

import android.content.Context;

/**
 * The feed list item of a news edition choice (ItemViewFactory makes one per LabelSource): it
 * keeps the editions on offer, the store the label cards are kept in and the card cache, and is
 * matched to a new source by the selected edition, its key.
 */
public final class LabelCard extends FeedItem {
    public final Context context;
    public final LabelSource source;
    public final LabelStore store;
    public final CardCache cache;
    /** The selected edition of the source. */
    public final LabelKey key;

    public LabelCard(Context context, LabelSource source, LabelStore store, CardCache cache) {
        this.context = context;
        this.source = source;
        this.store = store;
        this.cache = cache;
        this.key = source.key;
    }
}

/*
 * Builds a LabelCard for each LabelSource from the shared context, label store and card cache, and
 * treats a card as matching a source when their keys are equal.
 */
package unnamed;

import android.content.Context;

public final class ItemViewFactory implements ItemMapper.Factory {
    public final Context context;
    public final CardCache cache;
    public final LabelStore store;

    public ItemViewFactory(Context context, LabelStoreImpl labelStore, CardCache cardCache) {
        this.context = context;
        this.store = labelStore;
        this.cache = cardCache;
    }

    @Override // unnamed.ItemMapper.Factory
    public final FeedItem create(Object obj) {
        LabelSource labelSource = (LabelSource) obj;
        // Each call makes a new card; nothing is reused here.
        return new LabelCard(this.context, labelSource, this.store, this.cache);
    }

    @Override // unnamed.ItemMapper.Factory
    public final boolean matches(FeedItem card, Object obj) {
        LabelSource labelSource = (LabelSource) obj;
        LabelCard labelCard = (LabelCard) card;
        // A null card throws NullPointerException before the keys are compared.
        labelCard.getClass();
        return labelSource.key.equals(labelCard.key);
    }
}

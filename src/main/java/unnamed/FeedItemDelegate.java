/*
 * Feed adapter delegate for one fixed view type, building article carousel view holders that share
 * the given data source.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.opera.android.feed.FeedRequestKey;

import java.util.ArrayList;

public class FeedItemDelegate extends CompositeAdapter.FeedAdapter {
    public final int viewType;
    public final CarouselArticleDelegate dataSource;

    public FeedItemDelegate(CarouselArticleDelegate dataSource, int viewType) {
        super(FeedRequestKey.class);
        this.dataSource = dataSource;
        this.viewType = viewType;
    }

    @Override
    public final void onItemsChanged(int i, ArrayList arrayList) {
    }

    @Override
    public ItemViewHolder2 createViewHolder(int i, ViewGroup viewGroup) {
        // Only the configured type is handled, and any other view type gets null instead of a
        // holder.
        if (viewType != i) {
            return null;
        }
        View itemView = FeedRecyclerView.inflateView(viewGroup, i, 0);
        return new ArticleCarouselViewHolder(itemView, dataSource);
    }

    @Override
    public int getViewType(FeedItem feedItem, int i, CompositeAdapter.ItemState itemState) {
        // Every item maps to the single configured type, whatever the item, position or state.
        return viewType;
    }
}

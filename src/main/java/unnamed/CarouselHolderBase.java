package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.news.newsfeed.NewsFeedBackend;

/**
 * A feed row holding a horizontal carousel (the view's feed_article_carousel_recycler): the list
 * scrolls sideways, shares the feed's view pool and is spaced by the subclass's decoration.
 */
public abstract class CarouselHolderBase extends ItemViewHolder2 {
    public final RecyclerView recyclerView;
    public final NewsFeedBackend source;
    public final DataSaverHelper dataSaverHelper;
    public final boolean withAds;
    public final FeedArticleCarouselHolder.CarouselSpacingDecoration decoration;

    public CarouselHolderBase(View view, RecyclerView.RecycledViewPool viewPool, NewsFeedBackend source, DataSaverHelper dataSaverHelper, boolean withAds) {
        super(view);
        this.source = source;
        this.dataSaverHelper = dataSaverHelper;
        this.withAds = withAds;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.feed_article_carousel_recycler);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        this.recyclerView.setRecycledViewPool(viewPool);
        this.decoration = getDecorationSize();
        this.recyclerView.addItemDecoration(this.decoration);
    }

    /** The spacing of the carousel's items. */
    public abstract FeedArticleCarouselHolder.CarouselSpacingDecoration getDecorationSize();

    /** The row's header above the carousel. */
    public abstract View getHeaderView();

    /** Brings the carousel back to its start before it shows another item. */
    public void reset() {
        this.recyclerView.scrollToPosition(0);
    }
}

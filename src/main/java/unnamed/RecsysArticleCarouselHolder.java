/*
 * Carousel view holder for recommended articles whose bound item is a ChildrenNode: that node
 * supplies both the carousel's request key and the items shown, and each item is drawn with the
 * recsys article layout.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.feed.FeedRequestKey;

import java.util.Collection;

public final class RecsysArticleCarouselHolder extends FeedArticleCarouselHolder
{
    public RecsysArticleCarouselHolder( View view, RecyclerView.RecycledViewPool viewPool, RecsysSource source, ResultCallback11 callback )
    {
        // Each carousel entry uses the carousel recsys article layout and is bound by a
        // RecsysArticleItem built from the source and callback.
        super( view, viewPool, new FeedItemDelegate( new RecsysArticleItem( source, callback ), R.layout.feed_item_carousel_recsys_article ), true );
    }

    @Override
    public final Collection loadItems( String child )
    {
        // The argument is ignored; the items are always the bound node's children, and a bound
        // item that is not a ChildrenNode throws ClassCastException.
        return ( (ChildrenNode) getItem() ).children;
    }

    @Override
    public final FeedRequestKey getCarouselData()
    {
        return (ChildrenNode) getItem();
    }

    @Override
    public final String getTitle()
    {
        return itemView.getContext().getString( R.string.related_article_list_feed_title );
    }
}

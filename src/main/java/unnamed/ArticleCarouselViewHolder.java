/*
 * Shows one feed article in a carousel card and reports clicks and visibility to a
 * CarouselArticleDelegate. The delegate supplies the title, the source and the image request,
 * looked up by the bound item's key, and bind fills the views from them. Visibility is reported
 * only when it crosses 33 percent. recycleItem cancels the card's pending image load.
 */
package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

public class ArticleCarouselViewHolder extends ItemViewHolder2 implements View.OnClickListener, ViewVisibilityTracker.VisibilityCallback {

    public final StylingImageView articleImage;
    public final StylingTextView categoryView;
    public final StylingTextView titleView;
    public final StylingTextView sourceView;
    public final CarouselArticleDelegate callback;
    public final ViewSize imageHelper;

    public ArticleCarouselViewHolder(View itemView, CarouselArticleDelegate callback) {
        super(itemView);
        itemView.setOnClickListener(this);
        this.callback = callback;
        articleImage = itemView.findViewById(R.id.feed_carousel_article_image);
        categoryView = itemView.findViewById(R.id.feed_carousel_article_category);
        titleView = itemView.findViewById(R.id.feed_carousel_article_title);
        sourceView = itemView.findViewById(R.id.feed_carousel_article_source);
        imageHelper = ArticleViewHolder.createImageSpec(articleImage, itemView);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before an item is bound are ignored.
        FeedItem feedItem = this.item;
        if (feedItem == null) {
            return;
        }
        // Only a click on the card's root view is forwarded.
        if (view == this.itemView) {
            this.callback.onArticleClicked(this, feedItem.getKey());
        }
    }

    @Override
    public void onVisibilityPercentChanged(View view, int percent, int previousPercent) {
        FeedItem feedItem = this.item;
        if (feedItem == null) {
            return;
        }
        StringHolder key = feedItem.getKey();
        // Only crossings of 33 percent are reported: 20 to 50 reports true, 50 to 10 reports
        // false, and 40 to 60 reports nothing.
        if (previousPercent <= 33 && percent > 33) {
            this.callback.onVisibilityChanged(key, true);
        } else if (previousPercent > 33 && percent <= 33) {
            this.callback.onVisibilityChanged(key, false);
        }
    }

    @Override
    public final void bind(FeedItem item, boolean notifiedEarly) {
        // When notifiedEarly is true nothing is rebound; otherwise the views are filled using the
        // key of the holder's item field.
        if (notifiedEarly) {
            return;
        }
        StringHolder key = this.item.getKey();
        String title = this.callback.getTitle(key);
        this.titleView.setText(title);
        this.sourceView.setText(this.callback.getSource(key));
        ArticleViewHolder.bindCategory(this.categoryView, this.item, this.callback);
        ArticleViewHolder.loadImageInto(this.callback.createImageRequest(key, this.imageHelper), this.articleImage, this.imageHelper, null);
    }

    @Override
    public final void recycleItem() {
        // Cancelling the Picasso request for this image view keeps an earlier load from landing in
        // the card after the card is reused.
        NetworkSetup.PicassoHolder.picasso.cancelRequest(this.articleImage);
    }
}

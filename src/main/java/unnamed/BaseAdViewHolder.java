package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android._ads.Ad2;

/**
 * A feed card showing one ad of the ad exchange: looks up the card's views, hands the ad's texts
 * out through its text source, and passes the feed's bind, unbind and state calls on to its
 * subclasses.
 */
public abstract class BaseAdViewHolder extends ItemViewHolder2 implements ItemViewHolder2.Listener, View.OnClickListener {
    public final AdTextSource textSource;
    public final View sourceView;
    public final View menuButton;
    public final TextView titleView;
    public final View bodyView;
    public final TextView descriptionView;
    public final TextView counterView;
    public final View mediaView;
    public final View footerView;
    public final TextView actionButton;
    public final ViewSize imageLoadMode;

    public BaseAdViewHolder(View view, AdTextSource textSource) {
        super(view);
        this.textSource = textSource;
        this.sourceView = ViewFinder.require(view, R.id.feed_ad_source);
        this.menuButton = ViewFinder.require(view, R.id.feed_ad_choice_menu);
        this.titleView = ViewFinder.require(view, R.id.feed_ad_title);
        this.bodyView = ViewFinder.require(view, R.id.feed_ad_body);
        this.descriptionView = ViewFinder.require(view, R.id.feed_ad_summary);
        this.counterView = ViewFinder.require(view, R.id.feed_ad_counter);
        this.mediaView = ViewFinder.require(view, R.id.feed_ad_media_container);
        this.footerView = ViewFinder.require(view, R.id.feed_ad_footer);
        this.actionButton = ViewFinder.require(view, R.id.feed_ad_call_to_action);
        this.imageLoadMode = ArticleViewHolder.createImageSpec(mediaView, view);
        this.actionButton.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    /** The bound feed item: the ad item of the feed. */
    public final com.opera.android._ads.AdItem getFeedItem() {
        return (com.opera.android._ads.AdItem) requireItem();
    }

    /** The bound ad, an ad of the ad exchange. */
    public final AdxNativeAd getNativeAd() {
        return (AdxNativeAd) getFeedItem().ad;
    }

    /** The bound ad's model: its texts, format and answers. */
    public final AdItem getAdModel() {
        return getNativeAd().adModel;
    }

    /** The handler of clicks on the bound ad; null when its ad has none. */
    public final AdClickHandler getClickHandler() {
        Ad2 ad = getFeedItem().ad;
        return ad instanceof AdContent ? ((AdContent) ad).clickHandler : null;
    }

    @Override
    public final void bind(FeedItem item, boolean partial) {
        super.bind(item, partial);
        onBind(item, partial);
    }

    /** Fills the card's texts from the text source; a partial bind keeps them. */
    public void onBind(FeedItem item, boolean partial) {
        if (partial) {
            return;
        }
        Ad2 ad = getNativeAd();
        titleView.setText(textSource.getQuestionText(ad));
        descriptionView.setText(textSource.getDescription(ad));
        actionButton.setText(textSource.getCallToAction(ad));
    }

    @Override
    public final void recycleItem() {
        super.recycleItem();
        onUnbind();
    }

    public void onUnbind() {
    }

    public void setAttached(boolean attached) {
    }

    public void onStateRestored(boolean partial) {
    }

    /** Restores the card's state from its item (the feed's onFirst). */
    public void loadState() {
    }

    /** Saves the card's state into its item (the feed's onSecond). */
    public void storeState() {
    }

    @Override
    public final void onFirst() {
        loadState();
    }

    @Override
    public final void onSecond() {
        storeState();
    }

    /** Shows content in the card's media area in place of what was there. */
    public final void setMediaContent(View content) {
        ViewGroup media = (ViewGroup) mediaView;
        media.removeAllViews();
        media.addView(content);
    }

    /** Lays the card out again after its views changed. */
    public final void refreshLayout() {
        itemView.requestLayout();
    }

    /** A click on the card opens the ad. */
    @Override
    public void onClick(View view) {
        AdClickHandler handler = getClickHandler();
        if (handler != null) {
            handler.performClick();
        }
    }
}

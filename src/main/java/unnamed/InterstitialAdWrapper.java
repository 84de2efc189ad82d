package unnamed;

/**
 * An ad of a carousel that comes as a ready view: FeedArticleCarouselHolder shows it with its own
 * layout (feed_item_carousel_ad_gb), whose content holder puts adView in.
 */
public final class InterstitialAdWrapper extends AdContentItem {
}

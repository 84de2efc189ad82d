package unnamed;

/**
 * What an article carousel's cards ask of their feed (ArticleCarouselViewHolder), each by the card's
 * item key: the texts and image to show, and what to do on a click or when a card crosses a third
 * of its area into or out of view.
 */
public interface CarouselArticleDelegate {
    String getTitle(StringHolder key);

    String getSource(StringHolder key);

    /** The card's category text (empty: none). */
    String getCategory(StringHolder key);

    /** The image address for the card at the given size. */
    String createImageRequest(StringHolder key, ViewSize size);

    void onArticleClicked(ArticleCarouselViewHolder holder, StringHolder key);

    void onVisibilityChanged(StringHolder key, boolean visible);
}

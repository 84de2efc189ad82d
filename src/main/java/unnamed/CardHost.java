package unnamed;

/** Holds the feed's cards; a card asks it to take the card out. */
public interface CardHost {
    void onItemRemoved(FeedItem item);
}

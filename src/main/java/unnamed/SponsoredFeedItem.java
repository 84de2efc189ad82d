package unnamed;

/**
 * A feed item paid for by a sponsor. LiveScoreSection's key factory (CallbackAdapter7) always
 * gives such items a request key.
 */
public abstract class SponsoredFeedItem extends FeedItem {
}

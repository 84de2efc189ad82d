package unnamed;

/**
 * The cache the feed's label cards share (ItemViewFactory hands it to each LabelCard it makes).
 */
public final class CardCache {
}

package unnamed;

/**
 * The feed's event scope handed to each feed page a FeedController.FeedPageFactory creates
 * (createPage's fourth argument); the page reports its feed events through it.
 */
public final class FeedEvents {
    /** What a feed page is given to report its events to. */
    public interface Sink {
    }
}

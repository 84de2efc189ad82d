package unnamed;

/**
 * An item a feed snapshot marks (pinned, hidden or highlighted) by reference rather than holding it;
 * nothing reads more of it than its identity yet.
 */
public final class FeedItemRef {
}

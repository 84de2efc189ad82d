package unnamed;

/**
 * The key a feed list item is requested under (FeedItem2 wraps one with a name); its text is the
 * StringHolder value.
 */
public abstract class FeedKey extends StringHolder {
}

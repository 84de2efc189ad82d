package unnamed;

/**
 * The news backends' feed factory (NewsFeedBackend's and the push service's image loader): the
 * HttpConfig their HTTP client is made with. Nothing reads a member of it; the client only keeps it.
 */
public final class DefaultFeedFactory implements HttpConfig {
}

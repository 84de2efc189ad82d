/*
 * Pairs a feed mode with a URL; its only constructor sets isPrivate and isEnabled to true, so
 * every instance has both flags set.
 */
package unnamed;

public final class ResolvedLink {
    public final FeedMode source;
    public final String url;
    public final boolean isPrivate;
    public final boolean isEnabled;

    public ResolvedLink(final FeedMode source, final String url) {
        this.source = source;
        this.url = url;
        this.isPrivate = true;
        this.isEnabled = true;
    }
}

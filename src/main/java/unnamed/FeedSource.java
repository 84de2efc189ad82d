package unnamed;

import java.net.URL;

/**
 * The news source a category selection state came from (SelectionState.source): the feed server's
 * address and the edition (country and language) it serves. ConversationSnapshot copies both.
 */
public final class FeedSource {
    public final URL url;
    public final LabelKey imageSource;

    public FeedSource(URL url, LabelKey imageSource) {
        this.url = url;
        this.imageSource = imageSource;
    }
}

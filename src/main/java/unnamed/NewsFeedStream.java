package unnamed;

/** A news stream whose articles an ArticleStore keeps. */
public class NewsFeedStream extends FeedStream {
    public NewsFeedStream(String id) {
        super(id);
    }
}

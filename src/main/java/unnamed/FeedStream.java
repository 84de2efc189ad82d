package unnamed;

/** A stream of feed items, known by its id (the stream_id its stored articles carry). */
public abstract class FeedStream {
    public final String id;

    public FeedStream(String id) {
        this.id = id;
    }
}

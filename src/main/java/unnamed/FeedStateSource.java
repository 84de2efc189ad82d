package unnamed;

/** A source of feed states; its listeners are told each new state (MultiCallback3: FeedManager's listener). */
public final class FeedStateSource {
    private FeedStateSource() {
    }

    public interface Listener2 {
        void onChanged(FeedState state);
    }
}

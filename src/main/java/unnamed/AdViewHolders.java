package unnamed;

/** The ad view holders an ads provider module makes for the feed's ad slots. */
public final class AdViewHolders {
    private AdViewHolders() {
    }

    /** Made by a module's static createViewHolderFactory(boolean) (AdsLoader2.createHolderFactory). */
    public interface Factory extends FeedDelegates.Adapters.Delegate {
    }
}

package unnamed;

import java.util.function.Supplier;

/** Keeps the news backend in use, read again from its source on refresh. */
public final class FeedBackendManager {
    public final Supplier<FeedBackend> source;
    public FeedBackend backend = FeedBackend.None;

    public FeedBackendManager(Supplier<FeedBackend> source) {
        this.source = source;
    }

    public void refresh() {
        FeedBackend current = source.get();
        backend = current != null ? current : FeedBackend.None;
    }
}

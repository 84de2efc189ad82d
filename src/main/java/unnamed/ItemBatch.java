package unnamed;

/**
 * A batch of items passed on in one go (ChangeDispatcher.execute hands every item of the source to
 * the sink, in source order, with the argument 1).
 */
public final class ItemBatch {
    public final Source source;
    public final Sink sink;

    public ItemBatch(Source source, Sink sink) {
        this.source = source;
        this.sink = sink;
    }

    public interface Source {
        Iterable<BatchItem> items();
    }

    public interface Sink {
        void process(BatchItem item, int argument);
    }
}

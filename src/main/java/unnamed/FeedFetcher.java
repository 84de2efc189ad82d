package unnamed;

/**
 * The legacy (Ofeed) feed's value: the locale the recommendations selected, as an OfeedSnapshot.
 * Each load subscribes to the recommendation source; a null source value gives a null snapshot.
 */
public final class FeedFetcher extends CachedValueHolder<OfeedSnapshot> {

    public final RecommendationLoader source;

    public final class Subscriber implements CachedValueHolder.Cancelable, Observer2<LabelSource> {
        public final CachedValueHolder.Callback2<OfeedSnapshot> sink;
        public boolean cancelled;

        public Subscriber(CachedValueHolder.Callback2<OfeedSnapshot> sink) {
            this.sink = sink;
            source.observe(this);
        }

        @Override
        public final void cancel() {
            cancelled = true;
        }

        @Override
        public final void onCleared() {
            FeedFetcher.this.clear();
        }

        @Override
        public final void onChanged(LabelSource labels) {
            if (!cancelled) {
                sink.onResult(labels != null ? new OfeedSnapshot(labels.selected) : null);
            }
        }
    }

    public FeedFetcher(NetworkStateNotifier notifier, RecommendationLoader source) {
        super(notifier);
        this.source = source;
    }

    @Override
    public final CachedValueHolder.Cancelable load(CachedValueHolder.Callback2<OfeedSnapshot> sink) {
        return new Subscriber(sink);
    }
}

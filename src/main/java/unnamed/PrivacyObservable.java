/*
 * Turns CityLocationLoader's observer callbacks into CachedValueHolder loads of
 * ConversationSnapshot. Each load creates a Subscriber, which registers itself on the source in
 * its own constructor. The Subscriber wraps each SelectionState it receives in a
 * ConversationSnapshot and hands it to the sink. cancel only sets a flag that silences later
 * deliveries; it does not unregister from the source. A cleared notification clears the enclosing
 * holder.
 */
package unnamed;

public final class PrivacyObservable extends CachedValueHolder<ConversationSnapshot> {

    public final CityLocationLoader source;
    public final class Subscriber implements CachedValueHolder.Cancelable, Observer2 {
        public final CachedValueHolder.Callback2<ConversationSnapshot> observer;
        public boolean cancelled;

        public Subscriber(CachedValueHolder.Callback2 sink) {
            this.observer = (CachedValueHolder.Callback2<ConversationSnapshot>) sink;
            source.observe(this);
        }

        @Override
        public final void cancel() {
            this.cancelled = true;
        }

        @Override
        public final void onCleared() {
            PrivacyObservable.this.clear();
        }

        @Override
        public final void onChanged(Object item) {
            SelectionState selectionDelta = (SelectionState) item;

            if (!this.cancelled) {

                ConversationSnapshot conversationSnapshot = null;

                // A null item is still delivered, as a null snapshot, rather than skipped.
                if(selectionDelta != null) {
                    conversationSnapshot = new ConversationSnapshot(selectionDelta);
                }


                ((CachedValueHolder.Callback2) this.observer).onResult(conversationSnapshot);
            }
        }
    }

    public PrivacyObservable(NetworkStateNotifier stateNotifier, CityLocationLoader source) {
        super(stateNotifier);
        this.source = source;
    }

    @Override
    public final CachedValueHolder.Cancelable load(CachedValueHolder.Callback2 sink) {
        return new Subscriber(sink);
    }
}

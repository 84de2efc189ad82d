/*
 * One object that serves three callback interfaces. Its value acts as a case selector for apply
 * and as the int payload for accept and invoke.
 */
package unnamed;

public final class MultiActionCallback implements ValueMapper, ValueConsumer, ListenerSet.ListenerEvent {
    public final int value;

    public MultiActionCallback(int arg) {
        value = arg;
    }

    @Override
    public Object apply(Object p1) {
        // 0, 1 and 2 each select a mapping, and any other value maps a city record, so the cast in
        // the default branch fails for other argument types.
        switch (value) {
            case 0:
                ProviderHolder holder = (ProviderHolder) p1;
                // Creates an inner Entry bound to the holder, wrapping the provider's current
                // value.
                return holder.new Entry(holder.provider.get());
            case 1:
                InteractiveAdViewHolder.Choice.Item opt = (InteractiveAdViewHolder.Choice.Item) p1;
                int defaultIndex = InteractiveAdViewHolder.Choice.DEFAULT_INDEX;
                return opt.text;
            case 2:
                return new PathNode((ArticleInfo) p1);
            default:
                CityRecord record = (CityRecord) p1;
                // Copies the record's id, name, details and extras into a new CityEntry.
                return new CityEntry(record.id, 3, record.name, record.details, record.extras);
        }
    }

    @Override
    public void accept(Object p1) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) p1).drmSessionAcquired(value);
    }

    @Override
    public void invoke(Object arg) {
        com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) arg;
        CoreState state = PlayerCore.sharedState;
        listener.onPlaybackStateChanged(value);
    }
}

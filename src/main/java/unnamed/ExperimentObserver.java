/*
 * On any orientation change, horizontal or not, applies an ItemAdapterCallback built for the feed
 * view to every holder the view's registry keeps under ItemViewHolder2.Tag.
 */
package unnamed;

public final class ExperimentObserver implements OrientationMonitor.OrientationListener {
    public final FeedRecyclerView host;

    public ExperimentObserver(FeedRecyclerView host) {
        this.host = host;
    }

    @Override public final void onOrientationChanged(boolean horizontal) {
        FeedRecyclerView host = this.host;
        host.getClass();
        ItemAdapterCallback callback = new ItemAdapterCallback(host, 11);
        host.registry.forEachHolder(ItemViewHolder2.Tag.class, callback);
    }
}

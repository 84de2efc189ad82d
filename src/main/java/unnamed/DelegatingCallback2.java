package unnamed;

/**
 * Forwards onAction to handler.perform() and adds nothing of its own.
 */
public final class DelegatingCallback2
implements ActionCallback, ChartRenderer.PointFormatter<Object> {
    public final SimpleAction handler;
    /** The recommender whose second list this formats (CallbackDispatcher2's render jobs). */
    public final ChartRenderer renderer;

    public DelegatingCallback2(SimpleAction actionHandler) {
        this.handler = actionHandler;
        this.renderer = null;
    }

    public DelegatingCallback2(ChartRenderer renderer) {
        this.handler = null;
        this.renderer = renderer;
    }

    /** A recommended site becomes a record labelled by the recommender, as the first list's are. */
    @Override
    public final FavoriteRecord format(Object data, int index, double value) {
        FavoriteSource point = (FavoriteSource) data;
        return EntryFactory.createEntry(point, index, value, renderer.labelMap.apply(point.url), 2, 1);
    }

    @Override
    public final void onAction() {
        this.handler.perform();
    }
}

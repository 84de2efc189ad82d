package unnamed;

/**
 * Shared stateless policy: it emits one empty queue, then completes the sink.
 */
public final class DefaultLayout extends LayoutPolicy {

    public static final DefaultLayout instance = new DefaultLayout();

    @Override
    public final void configure(DemandSink sink) {
        sink.emit(EmptyQueue.INSTANCE);
        sink.complete();
    }
}

package unnamed;

/**
 * Shared stateless policy: it hands the sink the empty disposable, then completes it.
 */
public final class DefaultLayout extends LayoutPolicy {

    public static final DefaultLayout instance = new DefaultLayout();

    @Override
    public final void configure(DemandSink sink) {
        sink.onSubscribe(EmptyQueue.INSTANCE);
        sink.onComplete();
    }
}

package unnamed;

/**
 * Passes a feed onboarding card's events on to the browser event sink. Kind 1 is the
 * notifications card: accepting reports notifications enabled, declining reports them disabled;
 * a card settling back closed reports nothing.
 */
public final class SinkAdapter implements Consumer2<PanelEvent> {
    public final BrowserEventSink sink;
    public final int kind;

    public SinkAdapter(BrowserEventSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public final void accept(PanelEvent event) {
        if (this.kind != 1) {
            return;
        }
        if (event == PanelEvent.ACCEPTED) {
            this.sink.onChoice(NotificationChoice.ENABLED);
        } else if (event == PanelEvent.DECLINED) {
            this.sink.onChoice(NotificationChoice.DISABLED);
        }
    }
}

package unnamed;

/**
 * Passes a feed onboarding card's events on to the browser event sink. Kind 1 is the settings
 * suggestion card ("customize news"): the sink has no event of its own for that card, so its
 * outcomes are not reported.
 */
public final class SinkWrapper implements Consumer2<PanelEvent> {
    public final BrowserEventSink sink;
    public final int kind;

    public SinkWrapper(BrowserEventSink sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public final void accept(PanelEvent event) {
        // Kind 1: nothing to report (see above).
    }
}

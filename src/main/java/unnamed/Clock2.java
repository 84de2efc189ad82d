package unnamed;

/** Hands feed and translation events to the app's event reporting (BrowserEventSink). */
public final class Clock2 {
    public final BrowserEventSink observer;

    public Clock2(BrowserEventSink observer) {
        this.observer = observer;
    }

    public final void track(TranslationEvent event) {
        observer.reportTranslationEvent(event);
    }
}

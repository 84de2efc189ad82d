package unnamed;

/** Hands feed and translation events to the app's event reporting (BadgeCounter). */
public final class Clock2 {
    public final BadgeCounter observer;

    public Clock2(BadgeCounter observer) {
        this.observer = observer;
    }

    public final void track(TranslationEvent event) {
        observer.reportTranslationEvent(event);
    }
}

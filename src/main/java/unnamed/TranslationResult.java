package unnamed;

/**
 * One translation of a page, as its status changes. Observers of status are told each change.
 */
public abstract class TranslationResult {
    public final LruCache2<TranslationStatus> status;

    protected TranslationResult(TranslationStatus initial) {
        this.status = new LruCache2<>(initial);
    }

    /** Stops the translation: the status goes back to idle unless it already finished. */
    public void cancel() {
        if (!this.status.getValue().isFinished()) {
            this.status.setValue(new TranslationStatus.State(2));
        }
    }
}

package unnamed;

/** A translate session's delegate that reports the outcome to a callback (none: nothing is reported). */
public final class TranslateDelegateImpl implements TranslateDelegate {
    public final TranslateCallback callback;

    public TranslateDelegateImpl(TranslateCallback callback) {
        this.callback = callback;
    }
}

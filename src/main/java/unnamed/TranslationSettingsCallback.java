package unnamed;

/** A callback of the page translator's parts, bound to its target and picked by kind. */
public final class TranslationSettingsCallback implements Runnable {
    public final Object target;
    public final int kind;

    public TranslationSettingsCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The translator's language choices changed.
                ((TranslateController) target).refreshState();
                return;
            default:
                throw new IllegalStateException("Unknown translation settings callback kind " + kind);
        }
    }
}

package unnamed;

/**
 * Hands a value on, picked by kind, when it runs (RunnableTask kind 13 posts the default-browser
 * status to the main thread as kind 19). What kind 19 does with it is not told (RULE 0): it runs
 * nothing.
 */
public final class ValueRunnable implements Runnable {
    public final Object value;
    public final int kind;

    public ValueRunnable(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}

package unnamed;

/**
 * Runs onComplete once a set number of runs has come in (RequestDispatcher: one per response it
 * waits for). Each run counts down through UiTaskRunner's kind 11; the gate counts from when it is
 * made, so a run that arrives at once is counted too.
 */
public final class CompletionGate implements Runnable {
    public int remaining;
    public boolean released;
    public final Runnable onComplete;

    public CompletionGate(int count, Runnable onComplete) {
        this.remaining = count;
        this.onComplete = onComplete;
        this.released = true;
    }

    @Override
    public final void run() {
        new UiTaskRunner(this, 11).run();
    }
}

package unnamed;

/**
 * Refreshes a translate preference: its controller publishes its state again
 * (RunnableTask2 kind 17 makes it with kind 4 after a site is added to the never-translate list).
 */
public final class RefreshTask implements Runnable {
    public final TranslatePreference view;
    public final int kind;

    public RefreshTask(TranslatePreference view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.controller.refreshState();
    }
}

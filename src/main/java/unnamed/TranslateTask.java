package unnamed;

/**
 * Work the translate controller runs, picked by kind (TaskRunner2 kind 7 posts kind 1 once the
 * sheet was dismissed for inaction). What kind 1 does is not told (RULE 0): it runs nothing.
 */
public final class TranslateTask implements Runnable {
    public final TranslateController controller;
    public final int kind;

    public TranslateTask(TranslateController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
